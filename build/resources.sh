#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: unpacks the AARs that Maven copied into
# TARGET/aars, puts their classes on the class path, compiles R and the resource package with
# Debian's aapt (v1), and tells Robolectric where the manifest and the resources are.
set -euo pipefail
target=$1
res=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
  fi
  values=$dir/res/values/values.xml
  if [ -f "$values" ]; then
    # aapt v1 rejects some aapt2 syntax: patch the unpacked copies only.
    sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$values"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
find "$target"/aars/*/res -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$extra"
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$target/app.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
