package com.pelvalix.min.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.R;
import com.pelvalix.min.signaturepad.views.SignaturePad;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** The signature dialog: what is drawn on the pad is saved as a picture. */
public class SignatureDialogTest extends AppTestCase {

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 50, 0));
    }

    private static SignatureDialog show(File[] saved) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignatureDialog dialog = new SignatureDialog.Builder(host).setIcon(R.mipmap.ic_app).setMessage("请在框内签名")
                .setButton("保存", (view, photo, time) -> saved[0] = photo).create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void saveWritesTheSignaturePicture() {
        File[] saved = new File[1];
        SignatureDialog dialog = show(saved);
        View root = dialog.getWindow().getDecorView();
        assertTrue(texts(root).contains("请在框内签名"));
        assertNotNull(((ImageView) root.findViewById(R.id.icon)).getDrawable());
        stroke(root.findViewById(R.id.signature_pad));
        click(root, "保存");

        assertFalse(dialog.isShowing());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "signature");
        assertEquals(dir, saved[0].getParentFile());
        assertTrue(saved[0].length() > 0);
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void cancelClearsThePadAndSavesNothing() {
        File[] saved = new File[1];
        SignatureDialog dialog = show(saved);
        View root = dialog.getWindow().getDecorView();
        SignaturePad pad = root.findViewById(R.id.signature_pad);
        stroke(pad);
        click(root, "取消");

        assertFalse(dialog.isShowing());
        assertTrue(pad.isEmpty());
        assertNull(saved[0]);
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .noneMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }

    @Test
    public void aFailedSaveKeepsTheSignatureAndSaysSo() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File blocker = new File(pictures, "signature"); // a file where the folder should be
        assertTrue(blocker.createNewFile());
        File[] saved = new File[1];
        SignatureDialog dialog = show(saved);
        View root = dialog.getWindow().getDecorView();
        SignaturePad pad = root.findViewById(R.id.signature_pad);
        stroke(pad);
        click(root, "保存");
        blocker.delete();

        assertTrue(dialog.isShowing());
        assertFalse(pad.isEmpty());
        assertNull(saved[0]);
        assertEquals("签名保存失败", lastToast());
    }
}
