/*
 * Walks each directory argument for .class files, skips those under android/, androidx/ and
 * com/google/, and rewrites the rest in place when a constant-pool UTF8 entry matches a prefix in
 * MAP. main drives the walk and writes a file only when rewrite returns non-null. rewrite
 * re-encodes the pool through map, which applies every MAP pair in slash and dot form.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Minimal "Jetifier" for libraries still compiled against the old support library (SmartRefreshLayout 2.x):
 * rewrites android.support.* class names to their androidx / material names in the constant pool (class refs,
 * descriptors, signatures and string constants are all UTF8 entries there). Usage: java Jetify.java DIR...
 * Classes under android/, androidx/ and com/google/ are left alone (androidx.core ships android.support.v4
 * AIDL classes on purpose).
 */
public class Jetify {
    /**
     * Pairs apply in sequence, so ViewPager must precede the android/support/v4/view/ prefix, or
     * it would become androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {  // most specific first
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        int n = 0;
        for (String a : args) {
            Path root = Paths.get(a);
            if (!Files.isDirectory(root)) continue;
            try (var s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String rel = root.relativize(p).toString();
                    if (rel.startsWith("android/") || rel.startsWith("androidx/") || rel.startsWith("com/google/")) continue;
                    byte[] in = Files.readAllBytes(p), out = rewrite(in);
                    if (out != null) { Files.write(p, out); n++; }
                }
            }
        }
        System.out.println("jetify: rewrote " + n + " classes");
    }

    static String map(String s) {
        String r = s;
        for (String[] m : MAP) {
            // The dotted form covers string constants, e.g. "android.support.annotation.Keep"
            // becomes "androidx.annotation.Keep".
            r = r.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return r;
    }

    /** returns null when nothing changed */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // Copies magic, minor and major version unchanged.
        out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
        // The pool count is one more than the slots used, since index 0 is unused; hence the loop
        // starts at 1.
        int count = in.readUnsignedShort(); out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte(); out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the two-byte length and modified UTF-8 of
                // CONSTANT_Utf8, so a longer mapped name only changes this entry's length.
                case 1: { String s = in.readUTF(), t = map(s); changed |= !s.equals(t); out.writeUTF(t); break; }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and Double entries occupy two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        // main counts and writes only non-null results.
        if (!changed) return null;
        // Everything after the pool refers to pool indices rather than byte offsets, so it is
        // copied verbatim.
        in.transferTo(out);
        out.flush();
        return bo.toByteArray();
    }
}
