#!/usr/bin/env bash
# Resource + class-path step for a Gradle-less Android build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied the AAR files into target/aars/{main,test}/).
#  0. unzip each AAR into target/aars/<scope>/<name>/
#  1. each AAR's res/ -> tools/prep-res.py (drop -v30+ folders, inline <macro>, lStar fix) -> aapt2 compile
#  2. app res -> aapt2 compile; aapt2 link -I framework-res.apk (API 29) -> target/resources.apk and
#     target/generated-sources/r: app R.java + one R.java per AAR package (default R_MODE=stubs: tiny
#     subclasses of the app's R; R_MODE=full: aapt2 --extra-packages, a full 2.2 MB copy per package)
#  3. classes.jar (+ libs/*.jar) of every AAR unzipped into target/classes (test-only AARs into target/test-classes)
# needs: aapt2 (Debian package aapt), /usr/share/android-framework-res/framework-res.apk (android-framework-res),
#        unzip, python3
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=${TARGET:-$BASE/target}
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_RES_APK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
W=$T/android
mkdir -p "$W/flat" "$W/prep" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

pkg_of() { [ -f "$1" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1 || true; }

# --- 0. unzip AAR files copied by maven-dependency-plugin into target/aars/{main,test}/<name>/ ---
for kind in main test; do
  for a in "$T"/aars/$kind/*.aar; do
    [ -f "$a" ] || continue
    # the test copy (includeScope=test) also holds every main AAR: keep only the test-only ones
    if [ $kind = test ] && [ -f "$T/aars/main/$(basename "$a")" ]; then rm -rf "$a" "${a%.aar}"; continue; fi
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
      touch "$d"
    fi
  done
done

# --- 3. classes (cheap; always) ---
for d in "$T"/aars/main/*-*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || [ $? -eq 11 ]; }; done
done
if [ -d "$T/aars/test" ]; then
  for d in "$T"/aars/test/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$T/test-classes" 2>/dev/null || [ $? -eq 11 ]; }; done
  done
fi

# --- skip resources if nothing changed ---
STAMP=$W/.stamp
if [ -f "$STAMP" ] && [ -f "$T/resources.apk" ] \
   && [ -z "$(find "$APPRES" "$MANIFEST" "$T/aars/main" "$BASE/tools" -newer "$STAMP" -print -quit)" ]; then
  echo "[android-build] resources up to date"; exit 0
fi

# --- 1. library resources ---
PKGS=()
LIBS=()
for d in "$T"/aars/main/*-*/; do
  n=$(basename "$d")
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$W/flat/$n.zip" ] || [ -n "$(find "$d/res" -newer "$W/flat/$n.zip" -print -quit)" ]; then
      python3 "$BASE/tools/prep-res.py" "$d/res" "$W/prep/$n"
      "$AAPT2" compile --dir "$W/prep/$n" -o "$W/flat/$n.zip"
    fi
    # overlay order: a library's R.txt lists its own + its dependencies' symbols, so sorting by
    # R.txt size puts dependencies before dependents (the last -R wins on conflicts)
    LIBS+=("$(wc -l < "$d/R.txt" 2>/dev/null || echo 0) $W/flat/$n.zip")
  fi
done
mapfile -t LIBS_SORTED < <(printf '%s\n' "${LIBS[@]}" | sort -n | cut -d' ' -f2-)

# --- 2. app resources + link ---
rm -f "$W/app.zip"
"$AAPT2" compile --dir "$APPRES" -o "$W/app.zip"
APP_PKG=$(pkg_of "$MANIFEST")
# the app's own packages that write R. without an import
PKGS+=(app.elnoro app.heir.ui carousel)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
RARGS=()
for z in "${LIBS_SORTED[@]}"; do RARGS+=(-R "$z"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
if [ "${R_MODE:-stubs}" = full ]; then
  # aapt2 writes a complete R.java (all ~7000 ids) for the app and for every library package (~2.2 MB each)
  "$AAPT2" link -I "$FW" --manifest "$MANIFEST" "${RARGS[@]}" -R "$W/app.zip" --auto-add-overlay \
    --java "$T/generated-sources/r" --extra-packages "$EXTRA" -o "$T/resources.apk"
else
  # aapt2 writes the app's R.java only; each library package gets R.java whose inner classes extend the
  # app's (made non-final): getstatic androidx/core/R$attr.alpha resolves to the inherited field (JVMS 5.4.3.2)
  "$AAPT2" link -I "$FW" --manifest "$MANIFEST" "${RARGS[@]}" -R "$W/app.zip" --auto-add-overlay \
    --java "$T/generated-sources/r" -o "$T/resources.apk"
  APP_R="$T/generated-sources/r/${APP_PKG//.//}/R.java"
  sed -i 's/public static final class /public static class /' "$APP_R"
  INNER=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$APP_R")
  for p in ${EXTRA//:/ }; do
    f="$T/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
    { echo "package $p;"; echo "public final class R {"
      for c in $INNER; do echo "  public static class $c extends $APP_PKG.R.$c {}"; done
      echo "}"; } > "$f"
  done
fi
touch "$STAMP"
echo "[android-build] linked $T/resources.apk; R classes for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
