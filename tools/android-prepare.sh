#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar/ into something
# plain Maven + Robolectric can use:
#   * every AAR's classes.jar (and libs/*.jar) is unpacked into target/classes, which
#     maven-compiler-plugin, surefire and exec:java all put on their class paths;
#   * aapt compiles src/main/res, src/main/assets and every AAR's res/ and assets/ into one
#     resources apk (target/resources.ap_) and writes
#     R.java for the app package and for each library package (--extra-packages) into
#     target/generated-sources/aapt;
#   * com/android/tools/test_config.properties is written into target/test-classes,
#     where Robolectric looks for the manifest, the resources apk and the package.
# Usage: android-prepare.sh <basedir> <build-dir> <app-package>
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$2
APP_PACKAGE=$3
mkdir -p "$BUILD"
BUILD=$(cd "$BUILD" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

AAR_DIR=$BUILD/aar                      # filled by maven-dependency-plugin:copy-dependencies
UNPACKED=$BUILD/aar-unpacked
CLASSES=$BUILD/classes
GEN=$BUILD/generated-sources/aapt
ASSETS=$BUILD/merged-assets
APK=$BUILD/resources.ap_
TEST_CONFIG=$BUILD/test-classes/com/android/tools/test_config.properties
STAMP=$BUILD/android-prepare.stamp
MARKER=$CLASSES/META-INF/android-prepare-aars.txt   # proves target/classes still holds the AAR classes

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "android-prepare: $MANIFEST missing" >&2; exit 1; }

# Skip everything when no input changed since the last run and the outputs are still there.
fingerprint=$( { echo "$APP_PACKAGE $FRAMEWORK_RES"; cat "$0";
                 find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$AAR_DIR" -type f -printf '%p %s %T@\n' 2>/dev/null | LC_ALL=C sort || true; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$fingerprint" ] && [ -f "$APK" ] && [ -f "$TEST_CONFIG" ] \
   && [ -f "$MARKER" ] && [ -f "$GEN/$(echo "$APP_PACKAGE" | tr . /)/R.java" ]; then
  echo "android-prepare: up to date"
  exit 0
fi

rm -rf "$UNPACKED" "$GEN" "$ASSETS" "$APK"
mkdir -p "$UNPACKED" "$CLASSES" "$GEN" "$ASSETS" "$(dirname "$TEST_CONFIG")"

res_args=()
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")     # the app's own resources come first and win
extra_packages=()
aars=0
shopt -s nullglob
for aar in "$AAR_DIR"/*.aar; do
  aars=$((aars + 1))
  name=$(basename "$aar" .aar)
  dir=$UNPACKED/$name
  unzip -q -o "$aar" -d "$dir"
  # classes: straight into target/classes (the AAR format keeps its R classes out of classes.jar)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -q -o "$jar" -d "$CLASSES"
  done
  # resources: every AAR with a non-empty res/ joins the aapt run
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    res_args+=(-S "$dir/res")
  fi
  # an R class for every library whose R.txt is non-empty (its code may use R.<type>.<name>)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$dir/R.txt" ]; then
    extra_packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$ASSETS/"; fi
done
if [ -d "$APP_ASSETS" ]; then cp -R "$APP_ASSETS/." "$ASSETS/"; fi   # the app's assets win
rm -f "$CLASSES/META-INF/MANIFEST.MF"
mkdir -p "$(dirname "$MARKER")"
(cd "$AAR_DIR" && ls -1 -- *.aar 2>/dev/null || true) > "$MARKER"

extra=$(printf '%s\n' "${extra_packages[@]}" | LC_ALL=C sort -u | paste -sd: -)
cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST"
     "${res_args[@]}"
     -A "$ASSETS"
     -I "$FRAMEWORK_RES"
     -J "$GEN"
     -F "$APK")
if [ -n "$extra" ]; then cmd+=(--extra-packages "$extra"); fi
echo "android-prepare: ${cmd[*]}" > "$BUILD/aapt-command.txt"
"${cmd[@]}"

cat > "$TEST_CONFIG" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS

echo "$fingerprint" > "$STAMP"
echo "android-prepare: $aars AARs unpacked, $(( ${#res_args[@]} / 2 )) res dirs linked, R classes for $APP_PACKAGE${extra:+:$extra}"
