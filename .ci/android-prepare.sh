#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put every
# AAR in target/aars/<scope>/<group>.<artifact>-<version>.aar).  Args: <basedir> <build dir> <local repo>
#  a) AAR classes.jar (+libs/*.jar): compile/runtime scope -> target/classes, test scope -> target/test-classes
#     (unpacked once into target/aar-classes, copied into fresh class folders on every build so that
#     classes compiled by an earlier build never reach the compilers' class paths)
#  b) aapt (Debian, framework-res.apk): R.java for the app + every AAR package, resources.ap_
#  c) Robolectric: com/android/tools/test_config.properties + robolectric-deps.properties
set -euo pipefail
BASE=$1; T=$2; REPO=$3
PKG=com.dalvitra.finanzas.directo
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ANDROID_ALL=org.robolectric:android-all:15-robolectric-14663667-2

# a) classes (skipped when neither an .aar nor this script changed since the last run)
mkdir -p "$T/aar-classes/main" "$T/aar-classes/test"
if [ ! -f "$T/aar-classes/.stamp" ] || [ "$0" -nt "$T/aar-classes/.stamp" ] \
    || [ -n "$(find "$T/aars" -name '*.aar' -newer "$T/aar-classes/.stamp" | head -1)" ]; then
  rm -rf "$T/aar"
  for f in "$T"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$f")"); d="$T/aar/$(basename "$f" .aar)"
    mkdir -p "$d"   # unzip exit code 11 = "some pattern not matched" (e.g. no libs/), fine
    unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    if [ "$scope" = test ]; then out="$T/aar-classes/test"; else out="$T/aar-classes/main"; fi
    # aapt 1 (Debian, Android 10) quirks: no <id name=".."/> shorthand; framework-res.apk is API 29, so no android:lStar (API 31)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item name="\1" type="id"/>|g' -e '/<attr name="android:lStar"\/>/d' {} +
      # resources for API 30 and later name framework attributes that the API 29 framework-res lacks;
      # layouts stay (they use API 29 attributes; Glance's code names their ids and API 33 layouts)
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9][^/]*' ! -name 'layout-*' -exec rm -rf {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
    done
  done
  touch "$T/aar-classes/.stamp"
fi
rm -rf "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes/main" "$T/classes"
cp -r "$T/aar-classes/test" "$T/test-classes"

# b) resources: app res first (highest priority), AAR res as overlays; R for every AAR package with resources
RES=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --custom-package "$PKG" --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

# c) Robolectric build-system API (same file AGP writes for includeAndroidResources=true)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
# let Robolectric take android-all from the Maven repo instead of downloading it into ~/.m2 at test time
IFS=: read -r G A V <<< "$ANDROID_ALL"
echo "${G}\\:${A}\\:${V}=$REPO/${G//.//}/$A/$V/$A-$V.jar" > "$T/test-classes/robolectric-deps.properties"
