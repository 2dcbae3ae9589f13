#!/bin/bash
# Unpacks the AARs: their classes go onto the class path (target/classes), their resources into one aapt run that
# writes R.java for the app and for each library package, and packs resources.ap_ for Robolectric.
set -euo pipefail
T=target; mkdir -p $T/generated-sources/r $T/classes $T/aar-x
res=(); pkgs=()
# SmartRefreshLayout's AARs still name android.support classes: jetify them as Android's build would.
for f in $T/aar/refresh-*.aar; do
  if unzip -p "$f" classes.jar | python3 -c "import sys,zipfile,io; z=zipfile.ZipFile(io.BytesIO(sys.stdin.buffer.read())); sys.exit(0 if any(b'android/support/' in z.read(n) for n in z.namelist() if n.endswith('.class')) else 1)"; then
    java -cp "$T/jetifier/*" build/Jetify.java "$f" "$f.x" && mv "$f.x" "$f"
  fi
done
for f in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 build/fixres.py $T/aar-x
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra:app:chat:res" -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lorvavan.video
EOT
