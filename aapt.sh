#!/bin/bash
# Generates R.java (app + every AAR package) and a binary resource apk with Debian's aapt v1,
# and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=$(cd "$1" && pwd); B=$(pwd)
AARS="$T/aars"; rm -rf "$AARS"; mkdir -p "$AARS" "$T/classes" "$T/aar-test-classes"
# unpack every AAR; main AARs' classes.jar (+libs/*.jar) -> target/classes, test AARs' -> target/aar-test-classes
for kind in main test; do
  for f in "$T/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$AARS/$kind/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    dest="$T/classes"; [ $kind = test ] && dest="$T/aar-test-classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -x "META-INF/*" -d "$dest" || [ $? = 11 ]; }; done
  done
done
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN" "$T/assets" "$T/robo-config/com/android/tools"
RES_ARGS=(-S "$B/src/main/res")
PKGS=()
for m in $(find "$AARS/main" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  PKGS+=($(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2))
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx com.daltelio.desivideos | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$T/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --custom-package com.daltelio.desivideos --extra-packages "$EXTRA" -F "$T/resources.ap_"
set +x
cat > "$T/robo-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.daltelio.desivideos
P
