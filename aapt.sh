#!/usr/bin/env bash
# Called by the build (pom.xml) from the project's root. Maven puts no AAR on a class path, so this
# unpacks the classes of the AARs copied into target/aar/main and target/aar/test into
# target/classes and target/test-classes, then runs Debian's aapt over the app's res/ and every
# AAR's res/ to make R (for the app and each library package) and the resource apk Robolectric loads.
set -euo pipefail
cd target
packages=()
res=(-S ../src/main/res)
for scope in main test; do
  out=$([ "$scope" = main ] && echo classes || echo test-classes)
  mkdir -p "$out"
  for aar in aar/"$scope"/*.aar; do
    dir=aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$scope" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A ../src/main/assets \
  -J generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F app.ap_
