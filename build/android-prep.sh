#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in the
# generate-sources phase (after maven-dependency-plugin copied the AARs in initialize):
#
#   target/aars/main/*.aar  AARs of the app (compile + runtime scope)
#   target/aars/all/*.aar   AARs of app + tests (test scope); test-only = all minus main
#
# It produces:
#   target/classes/                      classes.jar (+ libs/*.jar) of every main AAR
#   target/test-classes/                 the same for test-only AARs (androidx.test:monitor, ...)
#   target/generated-sources/r/          R.java of the app and of every library package (one id space)
#   target/generated-test-sources/r/     R.java of the test-only library packages (same id space)
#   target/android/R.txt, ids.txt        the app's symbols; every id (fed to the test link)
#   target/android/AndroidManifest.xml   merged manifest (app + library manifests); test/ adds test AARs
#   target/android/resources.ap_         compiled resources of app + all AARs, for Robolectric
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
#
# Needs: bash, unzip, java, aapt2 + framework-res.apk
#   (apt-get install -y aapt android-framework-res unzip).
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
T=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
AAPT2=${AAPT2:-$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

for f in "$AAPT2" "$FRAMEWORK"; do
  [ -e "$f" ] || { echo "android-prep: missing $f (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
done
command -v unzip >/dev/null || { echo "android-prep: unzip missing (apt-get install -y unzip)" >&2; exit 1; }

X="$T/aars/x"             # exploded AARs
A="$T/android"            # aapt2 work dir
mkdir -p "$X" "$A/flat" "$T/classes" "$T/test-classes"

explode() { # $1 = aar file; prints the exploded dir (redone only when the AAR is newer)
  local n d
  n=$(basename "$1" .aar); d="$X/$n"
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  fi
  echo "$d"
}

unpack_classes() { # $1 = exploded dir, $2 = classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# $1 = exploded AAR. Compiles its res/ once (LIB_FLAT = -R flat.zip); LIB_PKG = its package
# if its R.txt names symbols (each such library gets an R class in its own package, as AGP does).
lib_res() {
  local d=$1 flat
  LIB_FLAT=(); LIB_PKG=""
  if [ -d "$d/res" ]; then
    flat="$A/flat/$(basename "$d").zip"
    if [ ! -f "$flat" ] || [ "$d" -nt "$flat" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$flat"
    fi
    LIB_FLAT=(-R "$flat")
  fi
  if [ -s "$d/R.txt" ]; then LIB_PKG=$(package_of "$d/AndroidManifest.xml"); fi
}

declare -A MAIN=()
MAIN_MANIFESTS=(); TEST_MANIFESTS=()
MAIN_FLATS=(); TEST_FLATS=()
MAIN_PKGS=(); TEST_PKGS=()
shopt -s nullglob
for aar in "$T"/aars/main/*.aar; do
  MAIN[$(basename "$aar")]=1
  d=$(explode "$aar")
  unpack_classes "$d" "$T/classes"
  MAIN_MANIFESTS+=("$d/AndroidManifest.xml")
  lib_res "$d"; MAIN_FLATS+=("${LIB_FLAT[@]}"); [ -n "$LIB_PKG" ] && MAIN_PKGS+=("$LIB_PKG")
done
for aar in "$T"/aars/all/*.aar; do
  [ -n "${MAIN[$(basename "$aar")]:-}" ] && continue
  d=$(explode "$aar")
  unpack_classes "$d" "$T/test-classes"
  TEST_MANIFESTS+=("$d/AndroidManifest.xml")
  lib_res "$d"; TEST_FLATS+=("${LIB_FLAT[@]}"); [ -n "$LIB_PKG" ] && TEST_PKGS+=("$LIB_PKG")
done

# Manifest merge (a small stand-in for AGP's merger): the app's manifest plus the libraries'
# components (androidx.startup's InitializationProvider with its initializers, WorkManager's
# services, ...). The test manifest adds the test-only AARs' (androidx.test:core's activities,
# ui-test-manifest's ComponentActivity).
java "$BASE/build/ManifestMerge.java" "$A/AndroidManifest.xml" "$MANIFEST" "${MAIN_MANIFESTS[@]}"
java "$BASE/build/ManifestMerge.java" "$A/test/AndroidManifest.xml" "$A/AndroidManifest.xml" "${TEST_MANIFESTS[@]}"

# Debian's framework-res.apk (API 29) lacks attrs that AndroidX resources name (android:lStar,
# API 31). build/framework-extra declares them with their real ids; it is linked beside it.
FX="$A/framework-extra.apk"
"$AAPT2" compile --dir "$BASE/build/framework-extra/res" -o "$A/framework-extra.zip"
"$AAPT2" link -x --allow-reserved-package-id -o "$FX" \
  --manifest "$BASE/build/framework-extra/AndroidManifest.xml" "$A/framework-extra.zip"

# App resources (res/values/public.xml pins the ids that code hard-codes).
"$AAPT2" compile --dir "$RES" -o "$A/app.zip"

# Main link: app + main AARs -> R.java of the app and of each library package (one id space),
# the app's R.txt, and ids.txt (every id) so that the test link keeps them.
EXTRA=$(IFS=:; echo "${MAIN_PKGS[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT2" link -o "$A/resources-main.ap_" \
  -I "$FRAMEWORK" -I "$FX" \
  --manifest "$A/AndroidManifest.xml" \
  --java "$T/generated-sources/r" \
  --output-text-symbols "$A/R.txt" \
  --emit-ids "$A/ids.txt" \
  --auto-add-overlay "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  "${MAIN_FLATS[@]}" "$A/app.zip"

# Test link: the same plus the test-only AARs (androidx.test:core's themes, ...) with the same ids
# (--stable-ids) and the test manifest. Its resources.ap_ is what Robolectric loads; the R classes
# of the test-only library packages go to the test sources.
rm -rf "$A/test-r" "$T/generated-test-sources/r"; mkdir -p "$A/test-r" "$T/generated-test-sources/r"
TEXTRA=$(IFS=:; echo "${TEST_PKGS[*]}")
"$AAPT2" link -o "$A/resources.ap_" \
  -I "$FRAMEWORK" -I "$FX" \
  --manifest "$A/test/AndroidManifest.xml" \
  --stable-ids "$A/ids.txt" \
  --java "$A/test-r" \
  --output-text-symbols "$A/test-R.txt" \
  --auto-add-overlay "${ASSETS[@]}" \
  ${TEXTRA:+--extra-packages "$TEXTRA"} \
  "${MAIN_FLATS[@]}" "${TEST_FLATS[@]}" "$A/app.zip"
for p in "${TEST_PKGS[@]}"; do
  mkdir -p "$T/generated-test-sources/r/${p//.//}"
  cp "$A/test-r/${p//.//}/R.java" "$T/generated-test-sources/r/${p//.//}/"
done

# Every symbol of the main link must keep its id in the test link.
if [ -n "$(comm -23 <(sort "$A/R.txt") <(sort "$A/test-R.txt"))" ]; then
  echo "android-prep: resource ids moved between the main and the test link:" >&2
  comm -23 <(sort "$A/R.txt") <(sort "$A/test-R.txt") | head >&2
  exit 1
fi

# Robolectric's native graphics look the system fonts up as the class-path resource "fonts/",
# which the app's own package `fonts` (target/classes/fonts) would hide: a copy in test-classes,
# which comes first on the test class path, keeps them found.
NATIVE_JAR=$(ls "${3:-$HOME/.m2/repository}"/org/robolectric/nativeruntime-dist-compat/*/nativeruntime-dist-compat-*.jar 2>/dev/null | head -1)
[ -n "$NATIVE_JAR" ] && [ ! -d "$T/test-classes/fonts" ] && unzip -q -o "$NATIVE_JAR" 'fonts/*' -d "$T/test-classes"

# Robolectric reads this (as Android's Gradle plugin writes it for unit tests).
PKG=$(package_of "$MANIFEST")
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/test/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prep: ${#MAIN[@]} main AARs, ${#TEST_MANIFESTS[@]} test-only AARs," \
     "${#MAIN_PKGS[@]}+${#TEST_PKGS[@]} library R packages, resources in $A/resources.ap_"
