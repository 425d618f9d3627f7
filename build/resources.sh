#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every unpacked AAR on the class
# path, compiles the app's res/ together with the AARs' resources into the resource APK and the R
# classes (Debian's aapt), tells Robolectric where both are, and builds the empty native library
# that ImageEditActivity loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools $T/native

resdirs=()
packages=()
for file in $T/aars/*.aar; do
    name=$(basename "$file" .aar)
    aar=$T/aars/$name
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d $T/classes
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # Three edits that this aapt needs to read the libraries' resources.
        rm -rf "$T/aar-res/$name" && cp -r "$aar/res" "$T/aar-res/$name"
        find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr [^>]*name="android:[^"]*")\s*format="[^"]*"#\1#g' \
            -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
        find "$T/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        resdirs+=(-S "$T/aar-res/$name")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$extra"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lanbetec.gallerypro.photo.album
PROPS

# ImageEditActivity loads the photo-filters library's native part; the filters themselves run in
# Java (stubs/), so an empty library is all System.loadLibrary needs.
[ -f $T/native/libNativeImageProcessor.so ] || gcc -shared -fPIC -x c /dev/null -o $T/native/libNativeImageProcessor.so
