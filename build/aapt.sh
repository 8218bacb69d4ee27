#!/bin/bash
# Maven puts no AAR on a class path: unpack each AAR's classes into target/classes, then make R and
# the resource table with Debian's aapt from the app's resources and those of the AARs.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/r $t/test-classes/com/android/tools
res=() packages=()
for aar in $t/aar-libs/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# Robolectric reads the app's binary resources from this file.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
