#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars (classes into target/classes, res for
# aapt), then links the app's and the libraries' resources with Debian's aapt: R classes into
# target/generated-sources/r and the resource apk target/resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
# Libraries whose code reads its own R: their res is linked and R made for their package.
res_libs="appcompat appcompat-resources core fragment lifecycle-runtime lifecycle-viewmodel savedstate
  recyclerview constraintlayout viewpager2 lottie cameraview utilcodex play-services-basement"
packages=com.image.scanner:com.lorvaria.home
res_args=(-S src/main/res)
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d $t/classes; fi
  done
  if [[ " $(echo $res_libs) " == *" $name "* ]] && [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attr inside a styleable.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
    packages+=:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" "${assets[@]}" \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$packages"
