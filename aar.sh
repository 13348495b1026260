#!/usr/bin/env bash
# Run by the pom in generate-sources, after it copied the AARs to target/aar/main and target/aar/test:
# unpacks each AAR, puts its classes where javac (target/classes) and the tests (target/test-classes)
# see them, and has Debian's aapt build R for the app and every AAR's package, and the .ap_ that
# Robolectric reads its resources from.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=()
pkgs=()
for scope in main test; do
    dest=$t/classes
    [ $scope = test ] && dest=$t/test-classes
    mkdir -p "$dest"
    for aar in "$t"/aar/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e "$t/aar/main/$name.aar" ] && continue
        dir=$t/aar/$scope/$name
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$dest" && jar xf "$jar")
        done
        [ $scope = test ] && continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
done
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=cl.valsaria.telimaypro.telimayprop
EOF
