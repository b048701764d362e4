#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) with the app package as $1.
# 1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath, in Maven's order)
#    and copies its classes (classes.jar + libs/*.jar) into target/classes (target/test-classes for test-only AARs);
# 2. runs Debian's aapt on src/main/res + every library res dir -> final R.java for the app and for every
#    library package, and target/app.ap_ (resources.arsc + res + AndroidManifest.xml) for Robolectric;
# 3. writes com/android/tools/test_config.properties so Robolectric (binary resources) loads that .ap_.
# Needs: apt-get install -y aapt android-framework-res   (unzip too)
set -euo pipefail
PKG="$1"
T=target; A=$T/aar; GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$A" "$GEN"; mkdir -p "$A" "$GEN" $T/classes $T/test-classes/com/android/tools

main=$(tr ':' '\n' < $T/aars-main.txt); all=$(tr ':' '\n' < $T/aars-all.txt)
S=(); ASSETS=(); PKGS=(); i=100
for aar in $all; do
  [ -n "$aar" ] || continue
  i=$((i+1)); d=$A/$i-$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  out=$T/classes; grep -qxF "$aar" <<<"$main" || out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi   # 11: nothing excluded
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
# SmartRefreshLayout 2.x AARs are compiled against the old support library: rename those references
java tools/Jetify.java $T/classes $T/test-classes

# Library res is written for aapt2; make it aapt(1)-friendly: <id name=x/> -> <item type="id" name=x/>,
# drop format= on re-declared framework attrs (aapt1: "already defined"), and drop android:lStar (API 31,
# declared by androidx.core >= 1.7; the API 29 framework-res lacks it).
find "$A" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
  -e '/<attr name="android:lStar"\s*\/>/d' {} +
# aapt1 needs forward references to ids in layouts etc. written as @+id/ (aapt2 resolves them anyway)
find "$A" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
[ -d src/main/assets ] && ASSETS=(-A src/main/assets "${ASSETS[@]}")

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F $T/app.ap_

# ... and androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar on
# API >= 31: give it the index of app:lStar (same meaning) so it does not die with NoSuchFieldError.
find "$GEN" -name R.java -exec sed -i -E \
  's/^(\s*public static (final )?int) ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1 ColorStateListItem_android_lStar = \3;/' {} +

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$PKG
EOF
echo "aapt: $(ls "$A" | wc -l) AARs, $((${#S[@]} / 2)) library res dirs, R for $PKG + $(wc -w <<<"${PKGS[*]}") library packages"
