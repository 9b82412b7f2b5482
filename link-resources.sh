#!/bin/sh
# Puts the AARs' classes on the class paths and links the app's res with theirs through aapt,
# generating R for com.phigrim.jtbtv and for each AAR package. Called by pom.xml: link-resources.sh <basedir> <build dir>
set -e
base=$1
cd "$2"
mkdir -p classes test-classes generated-sources/r
for f in aar-test/*.aar; do
  [ -f "$f" ] || continue
  unzip -q -o -p "$f" classes.jar > aar.jar && unzip -q -o aar.jar -d test-classes -x 'META-INF/*'
done
S=''; P=''
for f in aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
rm -f aar.jar
# aapt 1 rejects <id name="x"/> and formats given to android: attrs in some AAR values, and @id/
# refs to ids declared further down in their layouts
sed -i 's#@id/#@+id/#g' aar/*/res/layout/*.xml
sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $S \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "${P#:}"
