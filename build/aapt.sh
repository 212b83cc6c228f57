#!/bin/bash
# Compiles src/main/res with the AARs' resources into R classes and the resource apk that
# Robolectric reads, and writes Robolectric's test_config.properties. Argument: the build dir.
set -e
B="$(mkdir -p "$1" && cd "$1" && pwd)"; P="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
# each AAR unpacked once; its classes go into the class output
for f in "$B"/aar-files/*.aar; do
  d="$B/aars/$(basename "$f" .aar)"
  if [ ! -f "$d/AndroidManifest.xml" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
    [ -f "$d/classes.jar" ] && mkdir -p "$B/classes" && (cd "$B/classes" && jar xf "$d/classes.jar")
  fi
done
RES=(-S "$P/src/main/res"); PKGS=""
for d in "$B"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pk=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pk" ] && PKGS="$PKGS:$pk"
  fi
done
mkdir -p "$B/generated-sources/r" "$B/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" \
  --extra-packages "${PKGS#:}" > "$B/aapt.log" 2>&1 || { cat "$B/aapt.log"; exit 1; }
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=cn.lannenia.wlgame
PROPS
