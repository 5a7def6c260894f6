#!/usr/bin/env bash
# Maven runs this at generate-sources (see pom.xml): Maven puts no AAR on a class path, so the AARs
# that copy-dependencies left in target/aars and target/test-aars are unpacked into target/classes and
# target/test-classes; Debian's aapt makes R for the app and every AAR package, and the resource apk
# that Robolectric reads; g++ builds the native-lib stand-in in stubs/.
# Usage: bash scripts/prepare-android.sh JAVA_HOME   (from the project root)
set -euo pipefail
java_home=$1
root=$PWD
out=$root/target
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/native"

res_args=()
packages=()
for aar in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    [ -d "$dir" ] && continue
    # An AAR in test-aars only is a test dependency: its classes go to the test class path.
    classes=$out/classes
    [ -f "$out/aars/$name.aar" ] || classes=$out/test-classes
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
done
for aar in "$out"/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name="x"/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    --extra-packages "$extra" \
    -J "$out/generated-sources/r" \
    -F "$out/resources.ap_"

g++ -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    stubs/native-lib.cpp -o "$out/native/libnative-lib.so"
