#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin fetched into target/aars, puts their classes on the
# class path, and runs Debian's aapt over the app's resources and the AARs' own:
# R.java for the app's R packages and each AAR's package, and the resource package that Robolectric loads.
set -euo pipefail
target=$1
aars=$target/aars
classes=$target/classes
framework=/usr/share/android-framework-res/framework-res.apk
# the AARs' classes, unpacked once into target/aar-classes; target/classes starts from them at each
# build, so that no class of a file that has left the build list stays behind
aar_classes=$target/aar-classes
mkdir -p "$aar_classes/META-INF/aars"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  mark=$aar_classes/META-INF/aars/$(basename "$dir").unpacked
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" "$mark" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  if [ ! -f "$mark" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$aar_classes" || [ $? -eq 11 ]; fi
    done
    touch "$mark"
  fi
done
for aar in "$target"/test-aars/*.aar; do
  unzip -qo "$aar" classes.jar -d "$target/test-aars/${aar##*/}.d"
  unzip -qo "$target/test-aars/${aar##*/}.d/classes.jar" -x 'META-INF/*' -d "$target/test-aar-classes"
done
rm -rf "$classes" "$target/kotlin-classes"
cp -al "$aar_classes" "$classes"

# the AARs' resources, in the form that aapt v1 reads, after the app's own (which win)
aapt dump resources "$framework" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*/##' > "$target/framework-attrs.txt"
python3 scripts/aar-res.py "$aars" "$target/aar-res" "$target/framework-attrs.txt"
# the app's own resources: public.xml pins the ids that the code writes as numbers; aapt reads a copy
# whose public.xml has attr's type id swapped with 0x01 (see scripts/res-type-ids.py)
app_res=$target/app-res
rm -rf "$app_res" && cp -al src/main/res "$app_res"
if [ -f src/main/res/values/public.xml ]; then
  rm "$app_res/values/public.xml"
  python3 scripts/res-type-ids.py src/main/res/values/public.xml "$app_res/values/public.xml"
fi
res_dirs=(-S "$app_res")
for dir in "$target"/aar-res/*; do res_dirs+=(-S "$dir"); done
[ -d src/main/assets ] && res_dirs+=(-A src/main/assets)

# R packages that the app's files import beside its own: each gets a copy of the app's R
app_package=ch.sbb.mobile.android.vnext
app_packages=(ch.sbb.mobile.android.vnext.sbbresources resources core com.lansano.otpublishers.headless com.cyletec
  ch.sbb.mobile.android.vnext.common)

r=$target/generated-sources/r
rm -rf "$r" "$target/symbols" && mkdir -p "$r" "$target/symbols"
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
  -I "$framework" -J "$r" --output-text-symbols "$target/symbols" -F "$target/resources.ap_"
if [ -f src/main/res/values/public.xml ]; then
  python3 scripts/res-type-ids.py --back src/main/res/values/public.xml "$target/resources.ap_" \
    "$target/symbols/R.txt" "$r"
fi
# (this aapt writes R.java straight into the -J folder)
if [ -f "$r/R.java" ]; then mkdir -p "$r/${app_package//.//}" && mv "$r/R.java" "$r/${app_package//.//}/R.java"; fi
for package in "${app_packages[@]}"; do
  mkdir -p "$r/${package//.//}"
  perl -0777 -pe "s{/\\*.*?\\*/\\s*}{}gs; s/^package $app_package;/package $package;/m" \
    "$r/${app_package//.//}/R.java" > "$r/${package//.//}/R.java"
done
python3 scripts/aar-r.py "$aars" "$target/symbols/R.txt" "$r"

# what Robolectric loads: the manifest and the resource package
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=ch.sbb.mobile.android.vnext
PROPS
