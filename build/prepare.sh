#!/usr/bin/env bash
# Run by the pom before compiling: unpacks the AARs that Maven copied to target/aars, compiles the
# resources with Debian's aapt, writes the library R classes, Robolectric's test config and the
# TLS keys of the backend stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/assets $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/assets $T/aapt $T/tls

res=(-S src/main/res)
for aar in $T/aars/compile/*.aar $T/aars/test/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  case $aar in
    */test/*) out=$T/test-classes ;;
    *) out=$T/classes
       if [ -d "$dir/res" ]; then python3 build/fixres.py "$dir/res"; res+=(-S "$dir/res"); fi
       if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." $T/assets/; fi ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d $out; fi
  done
done
cp -r src/main/assets/. $T/assets/

aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A $T/assets \
  -m -J $T/aapt --output-text-symbols $T -F $T/resources.ap_
python3 build/libr.py $T/R.txt $T/generated-sources/r $(ls -d $T/aar/* | grep -v -e /monitor- -e /espresso-)

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.zenteza.app
PROPS

# A self-signed certificate for the hosts that stubs/hosts points at this machine.
if [ ! -f $T/tls/truststore.jks ]; then
  san=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/hosts)
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 365 -dname CN=backend \
    -ext "san=$san" -storetype PKCS12 -keystore $T/tls/backend.p12 -storepass changeit
  keytool -exportcert -alias backend -keystore $T/tls/backend.p12 -storepass changeit -file $T/tls/backend.crt
  keytool -importcert -noprompt -alias backend -file $T/tls/backend.crt -storetype JKS \
    -keystore $T/tls/truststore.jks -storepass changeit
fi
