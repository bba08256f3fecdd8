#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called by pom.xml in generate-sources):
# unpacks the AARs for javac and Robolectric, makes R and the resource APK with Debian's aapt,
# writes Robolectric's test_config.properties, and the hosts file and key that point the app's
# fixed hosts at the backend stand-in on 127.0.0.1.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-x" "$target/generated-sources/r" "$target/standin" \
         "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$target/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  out="$target/classes"
  case "$name" in androidx.test.*) out="$target/test-classes" ;; esac  # Robolectric's own test AARs
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=caltevex.pro
EOF

# every host that the code names goes to this machine; nothing else resolves
hosts="$(grep -rhoE 'https?://[A-Za-z0-9.-]+' "$base/src/main/java" | sed -E 's#https?://##' | sort -u)"
echo "127.0.0.1 localhost $(echo $hosts)" > "$target/standin/hosts"
if [ ! -f "$target/standin/keystore.p12" ]; then
  san="$(echo $hosts | sed -E 's/([^ ]+)/dns:\1/g; s/ /,/g'),dns:localhost,ip:127.0.0.1"
  keytool -genkeypair -keyalg RSA -keysize 2048 -validity 3650 -alias standin \
    -dname "CN=standin" -ext "SAN=$san" -storetype PKCS12 \
    -keystore "$target/standin/keystore.p12" -storepass standin -keypass standin >/dev/null 2>&1
fi
