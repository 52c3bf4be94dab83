#!/usr/bin/env bash
# Build step run by maven-antrun-plugin with every AAR Maven resolved: unpacks each one, merges its
# classes into target/classes (javac and the tests see them there), then runs Debian's aapt over
# the app's resources and the libraries' res folders. aapt writes R.java for the app and for each
# library package (their classes read their own R) and the compiled resource package that
# Robolectric loads, named in com/android/tools/test_config.properties on the test class path.
set -euo pipefail
target=$1
framework=$2
shift 2
base=$(cd "$target/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/tmp"
res=(-S "$base/src/main/res")
packages=
for aar in "$@"; do
    dir="$target/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
