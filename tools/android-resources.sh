#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, runs aapt over the app's and the libraries' resources
# (R classes and the resource apk) and writes the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/aapt"

res_args=()
packages=()
i=0
unpack() { # list file, class folder, "res" to take the AARs' resources
    local aar dir
    for aar in $(tr ':' ' ' < "$1"); do
        if [ "$2" = "$out/test-classes" ] && grep -q "$aar" "$out/aars-runtime.txt"; then continue; fi
        i=$((i + 1))
        dir="$out/aar/$i-$(basename "$aar" .aar)"
        mkdir -p "$dir"
        (cd "$dir" && "$JAVA_HOME/bin/jar" xf "$aar")
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then jar=$(realpath "$jar"); (cd "$2" && "$JAVA_HOME/bin/jar" xf "$jar"); fi
        done
        if [ "$3" = res ] && [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}
JAVA_HOME="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
unpack "$out/aars-runtime.txt" "$out/classes" res
unpack "$out/aars-test.txt" "$out/test-classes" no

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    --extra-packages "$extra" -J "$out/generated-sources/aapt" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.norsanix.lovewiki
EOF
