#!/bin/bash
# Makes R.java for the app package and every AAR package (same ids), the resource apk,
# and the test_config.properties through which Robolectric finds them. Needs Debian's aapt and
# android-framework-res (apt-get install aapt android-framework-res).
set -e
cd "$(dirname "$0")"
T=${1:-target}
S=""; PK=":com.zalnovio.usenudua"
for d in $T/aar-res/*/res; do S="$S -S $d"; done
for d in $T/aar/*/; do m=$d/AndroidManifest.xml; [ -f $m ] || continue; p=$(grep -o 'package="[^"]*"' $m | head -1 | cut -d'"' -f2); [ -s $d/R.txt ] && PK="$PK:$p"; done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages ${PK#:} 2>&1 | grep -v "nothing matches overlay" || true
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.abaseduok.usenudua
P
