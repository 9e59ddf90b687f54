#!/usr/bin/env bash
# Run by Maven (generate-sources): what the Android Gradle plugin would do for this app.
# 1. copies src/main/java less the pom's exclusion list ($1) to target/app-src;
# 2. unpacks each AAR's classes into target/classes (test-scope ones into target/test-classes);
# 3. compiles the app's res/ with every AAR's res/ through Debian's aapt (R for the app and each library);
# 4. writes the test_config.properties that points Robolectric at the compiled resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/app-src"; cp -r src/main/java "$T/app-src"
while read -r f _; do [ -n "$f" ] && rm -f "$T/app-src/$f"; done <<< "$1"

mkdir -p "$T/classes" "$T/aar-x"
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="$T/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
    [ -d "$d/res" ] && python3 build/fix-aar-res.py "$d/res"
  fi
done
rm -rf "$T/aar"
mkdir -p "$T/test-classes"
for aar in "$T"/aar-test/*.aar; do
  [ -e "$aar" ] && unzip -q -o -p "$aar" classes.jar > "$T/test.jar" && unzip -q -o "$T/test.jar" -d "$T/test-classes"
done
rm -rf "$T/aar-test" "$T/test.jar"

res_args=(-S src/main/res); pkgs=()
for d in "$T"/aar-x/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zentetec.bika.live
PROPS
