#!/usr/bin/env bash
# Prepares what Maven's own plugins can't: the sources less excluded-sources.txt, the classes of
# the AndroidX and Google AARs, and R with the resource package that Robolectric reads.
# Maven runs it in generate-sources; it takes the project's root as its only argument.
set -euo pipefail
cd "$1"
T=target

# Sources to compile: src/main/java less each path that excluded-sources.txt lists.
rm -rf "$T/build-src"
mkdir -p "$T/build-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
grep -v '^#' excluded-sources.txt | sed '/^[[:space:]]*$/d' | sort -u > "$T/excluded.txt" || true
grep -vxF -f "$T/excluded.txt" "$T/all-sources.txt" > "$T/included.txt" || true
(cd src/main/java && xargs -a "../../../$T/included.txt" -d '\n' cp --parents -t "../../../$T/build-src")

# Library classes: each AAR's classes.jar (and libs/*.jar), unpacked once per set of AARs, then
# linked afresh into the class outputs on every build, so no class of an excluded source stays
# behind from an earlier build. The test AARs' classes go to the test class output.
stamp="$T/aars/.unpacked"
if [ ! -f "$stamp" ]; then
    rm -rf "$T/aars" "$T/aar-classes" "$T/aar-test-classes"
    mkdir -p "$T/aars" "$T/aar-classes" "$T/aar-test-classes"
    (cd "$T/aar-files" && find . -name '*.aar' | sed 's|^\./||') | while read -r aar; do
        mkdir -p "$T/aars/${aar%.aar}"
        unzip -qq -o "$T/aar-files/$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' \
            -d "$T/aars/${aar%.aar}" || [ $? -eq 11 ]
    done
    find "$T/aars" -name classes.jar -o -path '*/libs/*.jar' | sort | while read -r jar; do
        case "$jar" in
            "$T/aars/androidx/test/"*) out="$T/aar-test-classes" ;;
            *) out="$T/aar-classes" ;;
        esac
        unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$out"
    done
    touch "$stamp"
fi
rm -rf "$T/classes" "$T/test-classes"
cp -al "$T/aar-classes" "$T/classes"
cp -al "$T/aar-test-classes" "$T/test-classes"

# Resources: the libraries' res/ with the rewrites that Debian's aapt needs, then R for the app
# and each library, and the resource package.
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/generated-sources/r"
args=()
packages=()
n=0
for manifest in $(find "$T/aars" -name AndroidManifest.xml -not -path '*/androidx/test/*' | sort); do
    dir=$(dirname "$manifest")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ]; then
        n=$((n + 1))
        cp -r "$dir/res" "$T/aar-res/$n"
        # framework-res knows API 29: resources only for API 30 and later go.
        find "$T/aar-res/$n" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
        find "$T/aar-res/$n" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e '/android:lStar/d'
        args+=(-S "$T/aar-res/$n")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

# Robolectric finds the manifest and the resource package through this file.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.bradania.mendeley
PROPS

# The native core's stand-in (stubs/native): a JNI library that BradaniaCore's
# System.loadLibrary("bradania_jni") finds through java.library.path=target/native.
jdk="${JAVA_HOME:-}"
[ -d "$jdk/include" ] || jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$T/native/libbradania_jni.so" stubs/native/bradania_jni.c
