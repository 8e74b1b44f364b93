#!/usr/bin/env bash
# The Android step of the build (generate-sources): unpacks the AARs, compiles the resources with
# Debian's aapt v1 into R classes and the resource apk that Robolectric reads, and writes
# Robolectric's test_config.properties.
# usage: android-res.sh BASEDIR BUILD_DIR JAVA_RELEASE
set -euo pipefail
base=$1 target=$2 release=$3
framework=/usr/share/android-framework-res/framework-res.apk
cd "$base"

# 1. the AARs: classes into target/classes (test-only ones into target/test-classes), res/ unpacked
aar="$target/aar"
stamp="$aar/.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$aar"
  mkdir -p "$aar" "$target/classes" "$target/test-classes"
  for f in "$target"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$f")")
    name=$(basename "$f" .aar)
    dest="$aar/$name"
    mkdir -p "$dest"
    unzip -q -o "$f" -d "$dest"
    classes="$target/classes"
    if [ "$scope" = test ]; then classes="$target/test-classes"; fi
    for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ "$scope" = test ]; then rm -rf "$dest/res"; fi
  done
  python3 scripts/resfilter.py "$framework" "$aar"/*
  touch "$stamp"
fi

# 2. aapt: the app's R, R.txt and the resource apk
gen="$target/generated-sources/aapt"
rm -rf "$gen"
mkdir -p "$gen"
libres=()
for d in "$aar"/*/res; do [ -d "$d" ] && libres+=(-S "$d"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${libres[@]}" "${assets[@]}" \
  -m -J "$gen" --output-text-symbols "$target" \
  -F "$target/resources.ap_"

# 3. library R classes from each AAR's R.txt, valued from the merged table
python3 scripts/library-r.py "$target/R.txt" "$gen" "$aar"/*

# 4. compile the R classes
find "$gen" -name '*.java' > "$target/r-sources.txt"
javac --release "$release" -nowarn -d "$target/classes" @"$target/r-sources.txt"

# 5. Robolectric's binary resource mode
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.welrorel.apps.calverel
EOF
