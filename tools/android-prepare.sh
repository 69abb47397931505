#!/usr/bin/env bash
# The Android side of the Maven build, run by pom.xml before the compile:
#  1. lists the sources of src/main/java to compile;
#  2. takes the classes of every AAR (in target/aar) into target/classes;
#  3. links src/main/res with the AARs' resources through Debian's aapt into the R classes
#     (target/generated-sources/aapt) and target/resources.ap_;
#  4. tells Robolectric where the manifest, resources and assets are
#     (com/android/tools/test_config.properties on the test class path).
# Usage: tools/android-prepare.sh TARGET_DIR
set -euo pipefail

target=$1
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: target/main-sources.list names the files that are compiled.
(cd src/main/java && find . -type f -name '*.kt' -o -type f -name '*.java' | sed 's|^\./||' | sort) > "$target/main-sources.list"

# 2. AAR classes, and 3. their resources, rewritten where the old aapt can't read them:
#    <id name="x"/> becomes <item type="id" name="x"/>; an android: attribute inside a
#    declare-styleable loses its format; in layouts a reference @id/x becomes @+id/x.
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes"
resource_dirs=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [[ ! -f $dir/.done || $aar -nt $dir/.done ]]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [[ -f $jar ]] && unzip -q -o "$jar" -d "$target/classes"
        done
        rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions"
        if [[ -d $dir/res ]]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
                -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    [[ -d $dir/res ]] && resource_dirs+=(-S "$dir/res")
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [[ -n $package ]] && packages+=("$package")
done

generated=$target/generated-sources/aapt
rm -rf "$generated"
mkdir -p "$generated"
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
app_package=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_package" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${resource_dirs[@]}" "${assets[@]}" \
    -I "$framework" -J "$generated" --extra-packages "$extra" -F "$target/resources.ap_"

# 4. Robolectric's view of the app
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
android_merged_assets=$root/src/main/assets
EOF
