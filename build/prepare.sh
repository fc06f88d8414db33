#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs, stages src/main/java less the files on
# excluded.txt, links the resources with Debian's aapt and writes Robolectric's test config.
# Usage: prepare.sh FRAMEWORK_RES_APK
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=$top/target
cd "$top"

# 1. AARs: classes on the class path (tests' own AARs on the test class path), res/ kept for aapt.
mkdir -p "$target/classes" "$target/test-classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$target/classes
    case "$name" in monitor-*|espresso-*) out=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    touch "$dir/.done"
  fi
done

# 2. Sources: src/main/java less the paths on excluded.txt (relative to src/main/java).
staged=$target/staged-src
rm -rf "$staged"; mkdir -p "$staged"
cp -al src/main/java/. "$staged/"
{ grep -vE '^\s*(#|$)' excluded.txt || true; } | awk '{print $1}' | while read -r path; do
  rm -f "$staged/$path"
done

# 3. Resources: app res plus every AAR's res/, linked against the framework by aapt 1.
res=$target/res-staged
rm -rf "$res"; mkdir -p "$res"
sflags=()
[ -d src/main/res ] && sflags+=(-S src/main/res)
pkgs=$(grep -rhE '^import [a-zA-Z0-9_.]+\.R;?\s*$' src/main/java | sed -E 's/^import ([a-zA-Z0-9_.]+)\.R;?\s*$/\1/' | sort -u)
# and the packages whose files use their own module's R without importing one
pkgs="$pkgs $(grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' --include='*.kt' --include='*.java' src/main/java \
  | xargs -r grep -LE '^import [a-zA-Z0-9_.]+\.R;?\s*$' | xargs -r grep -hoE -m1 '^package [a-zA-Z0-9_.]+' | cut -d' ' -f2 | sort -u)"
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkgs="$pkgs $(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$res/$name"
    # aapt 1 does not read <id name="x"/>
    { grep -rlE '<id name=' "$res/$name" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    sflags+=(-S "$res/$name")
  fi
done
extra=$(echo $pkgs | tr ' ' '\n' | grep -v '^com\.drabelia\.c30Online$' | sort -u | paste -sd: -)
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aflags=(); [ -d src/main/assets ] && aflags+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${sflags[@]}" "${aflags[@]}" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

# 4. Robolectric reads the linked resources, the manifest and the R package from here.
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.drabelia.c30Online
EOF

# 5. The back-end stand-in's certificate (stubs/standin): one key store that its server serves and the
#    test JVM trusts, for the host names that stubs/standin/hosts maps to loopback.
ks=$target/standin-keystore.p12
if [ ! -f "$ks" ] || [ stubs/standin/hosts -nt "$ks" ]; then
  rm -f "$ks"
  san=$(grep -v localhost stubs/standin/hosts | tr -s ' \n' ' ' | cut -d' ' -f2- | tr ' ' '\n' | grep -v '^127' | grep . | sed 's/^/dns:/' | paste -sd, -)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
    -ext "SAN=$san" -storetype PKCS12 -keystore "$ks" -storepass changeit -keypass changeit
fi
