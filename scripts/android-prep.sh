#!/usr/bin/env bash
# Called by Maven (antrun, phase generate-sources) after dependency:copy-dependencies put the AARs
# into target/aar/{main,test}/<artifactId>.aar. It:
#  1. unzips each AAR into target/aar/x/<artifactId>/ (unless already done for that file),
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only AARs): Maven puts no AAR on a class path, but its own output
#     folders are always on it, for javac, kotlinc and surefire alike;
#  3. runs aapt: app res first (wins), then every AAR's res/ as auto-added overlay, into
#     target/aapt/resources.ap_ (for Robolectric), and writes the AAR packages' R.java (same ids)
#     into target/aapt/gen. The app's own R is hand-written: aapt's copy goes to a throwaway
#     package and is deleted.
# Needs: aapt, android-framework-res, unzip (apt-get install aapt android-framework-res unzip).
set -euo pipefail
T=$1            # ${project.build.directory}
B=$2            # ${basedir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# framework attrs newer than that framework-res.apk (API 29) that AARs use: stripped from AAR res
NEWER_ATTRS=${NEWER_ATTRS:-lStar}
X=$T/aar/x
python3 "$B/scripts/prepare-sources.py" "$T" "$B"
mkdir -p "$X" "$T/classes" "$T/test-classes"
res_args=() pkgs=()
for kind in main test; do
  out=$T/classes; [ "$kind" = test ] && out=$T/test-classes
  for aar in "$T/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$X/$n
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' >/dev/null 2>&1 || true
      done
      # aapt1 (Debian's, Android 10) vs AARs made for aapt2: <id name=x/> -> <item type="id" .../>;
      # <attr name="android:x" format=...> inside declare-styleable -> drop the format
      if [ -d "$d/res" ]; then
        for a in $NEWER_ATTRS; do
          find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e "s#<attr name=\"android:$a\"[^>]*/>##g" -e "s#android:$a=\"[^\"]*\"##g"
        done
        find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
        python3 "$B/scripts/aapt1-fixups.py" "$d/res"
      fi
      touch "$d/.done"
    fi
    if [ "$kind" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done
# R classes of the stand-in libraries and own modules that the code imports: same ids as the APK
for p in io.rong.imkit io.rong.imlib com.dtf.face.verify com.dtf.face.ocr com.dtf.face.baseverify com.mobile.auth \
         com.faceunity.nama com.valmeza.etas; do pkgs+=("$p"); done
[ -d "$B/stubs/res" ] && res_args+=(-S "$B/stubs/res")
python3 "$B/scripts/jetify.py" "$T/classes/com/scwang"
gen=$T/aapt/gen; rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$T/res" "${res_args[@]}" -A "$B/src/main/assets" \
  --custom-package zz.aapt.throwaway --extra-packages "$extra" \
  -J "$gen" -F "$T/aapt/resources.ap_"
rm -rf "$gen/zz"
python3 "$B/scripts/swap-anim-attr.py" "$T/aapt/resources.ap_" "$gen"
echo "android-prep: $(ls "$T/aar/main" | wc -l) main AARs, $(ls "$T/aar/test" 2>/dev/null | wc -l) test AARs, ${#pkgs[@]} R packages"
