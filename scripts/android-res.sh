#!/usr/bin/env bash
# The Android step of the build (generate-sources): lays out the sources to compile, unpacks the
# AARs, compiles the resources with Debian's aapt v1 into R classes and the resource apk that
# Robolectric reads, and writes Robolectric's test_config.properties.
# usage: android-res.sh BASEDIR BUILD_DIR JAVA_RELEASE [LEFT_OUT_LIST]
set -euo pipefail
base=$1 target=$2 release=$3 leftout=${4:-$1/left-out.txt}
framework=/usr/share/android-framework-res/framework-res.apk
cd "$base"

# 1. src/main/java less the files named in left-out.txt
rm -rf "$target/src-kept"
mkdir -p "$target/src-kept"
cp -r src/main/java/. "$target/src-kept/"
if [ -f "$leftout" ]; then
  grep -vE '^\s*(#|$)' "$leftout" | while read -r f; do rm -f "$target/src-kept/$f"; done
fi

# 2. the AARs: classes into target/classes (test-only ones into target/test-classes), res/ unpacked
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

# 3. aapt: the app's R, R.txt and the resource apk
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

# 4. library R classes from each AAR's R.txt, valued from the merged table
python3 scripts/library-r.py "$target/R.txt" "$gen" "$aar"/*

# 5. compile the R classes
find "$gen" -name '*.java' > "$target/r-sources.txt"
javac --release "$release" -nowarn -d "$target/classes" @"$target/r-sources.txt"

# 6. Robolectric's binary resource mode
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.welrorel.apps.calverel
EOF
