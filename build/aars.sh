#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes (the
# test-only ones, androidx.test, into target/test-aar-classes), their res go to aapt, which writes
# R (the app's and each AAR's) and the resource package that Robolectric loads.
set -euo pipefail
base=$1 target=$2
aars=$target/aars gen=$target/generated-sources/r cfg=$target/test-aar-classes/com/android/tools
mkdir -p "$target/classes" "$target/test-aar-classes" "$gen" "$cfg"
res_args=() packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        case $(basename "$dir") in androidx.test*) out=$target/test-aar-classes ;; *) out=$target/classes ;; esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        touch "$dir"
    fi
    case $(basename "$dir") in androidx.test*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" --custom-package com.android.pig.travel \
    --extra-packages "$extra" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.android.pig.travel
PROPS
