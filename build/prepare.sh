#!/usr/bin/env bash
# What Maven can't do for an Android app, run by the pom in generate-sources:
# - unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes (test-only AARs into target/test-classes),
#   after rewriting the two support-library AARs (material-dialogs, materialprogressbar) to androidx with jetifier;
# - compiles every AAR's resources and the app's with aapt2, links them into target/app.ap_ (assets included) and
#   generates it.callario.verdimuseum.R and the R of every library package that has resources; androidx.cardview
#   keeps its committed R, whose ids the link keeps (--stable-ids);
# - writes com/android/tools/test_config.properties, where Robolectric finds the manifest and the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
T=$top/target
FW=/usr/share/android-framework-res/framework-res.apk
APP=it.callario.verdimuseum
KEEP_R="androidx.cardview com.obreto.lib.data.storage"
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

jetify() {
    [ -d "$T/jetifier" ] || mvn -q -B -f build/jetifier-pom.xml dependency:copy-dependencies -DoutputDirectory="$T/jetifier"
    java -cp "$T/jetifier/*" build/Jetify.java "$1" "$2"
}

# dependencies first, the app last: the core libraries, the rest of androidx, appcompat, material, then the others
order() {
    ls "$T/deps"/*.aar | awk '{ n = $0; sub(".*/", "", n); r = 6 }
        n ~ /^com\.google\.android\.material\./ { r = 5 }
        n ~ /^androidx\./ { r = n ~ /^androidx\.core\./ ? 1 : n ~ /appcompat-resources/ ? 3 : n ~ /^androidx\.appcompat\./ ? 4 : 2 }
        { print r " " $0 }' | sort | cut -d" " -f2
}

packages=""
flats=()
for aar in $(order); do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        src=$aar
        case $name in
            com.afollestad.material-dialogs.*|me.zhanghai.android.materialprogressbar.*)
                jetify "$aar" "$T/aar/$name-jetified.aar"; src=$T/aar/$name-jetified.aar;;
        esac
        unzip -q -o "$src" -d "$dir"
        case $name in androidx.test.*|androidx.tracing.*) out=$T/test-classes;; *) out=$T/classes;; esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$T/flat/$name.flata"
        fi
        touch "$dir/.done"
    fi
    if [ -f "$T/flat/$name.flata" ]; then
        flats+=(-R "$T/flat/$name.flata")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        case " $KEEP_R $APP " in *" $pkg "*) ;; *) packages="$packages${packages:+:}$pkg";; esac
    fi
done

# the committed androidx.cardview.R names the ids that CardView reads at run time
awk -v app=$APP '/static final class/ { type = $5 }
    type != "styleable" && /static final int/ { sub(";", "", $7); printf "%s:%s/%s = 0x%08x\n", app, type, $5, $7 }' \
    src/main/java/androidx/cardview/R.java > "$T/stable-ids.txt"

rm -f "$T/flat/app.flata"
aapt2 compile --dir src/main/res -o "$T/flat/app.flata"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/app.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${flats[@]}" -R "$T/flat/app.flata" -A src/main/assets \
    --java "$T/generated-sources/r" --custom-package $APP --extra-packages "$packages" \
    --stable-ids "$T/stable-ids.txt" --min-sdk-version 21 --target-sdk-version 30

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP
PROPS
