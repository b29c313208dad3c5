#!/usr/bin/env bash
# Does for this Maven build what the Android build does for AARs and resources:
# unpacks each AAR onto the class path and compiles the app's and the AARs' resources
# with Debian's aapt into the apk that Robolectric reads, with R classes for the libraries.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
unpack() { # $1: folder of AARs, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      # aapt 10 does not know the <id name=".."/> shorthand.
      [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
        -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null
    done
  done
  return 0
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

res=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/main/*/*/; do
  # Amplify's own res/ (its developer menu) needs navigation AARs that are not served.
  case "$dir" in */core-1.37.2/) continue ;; esac
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
out=$target/generated-sources/aapt
mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$out" -F "$target/resources.ap_"
# The app keeps its committed R.java.
rm -f "$out/com/dk/safetyeye/R.java"
