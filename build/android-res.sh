#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build>/aars (classes into <build>/classes, res into
# <build>/aar/<name>/res), rewrites the aapt2-only syntax that Debian's aapt 10 rejects, and runs
# one aapt call for the app and the libraries: R.java into <gen dir>, resources into
# <build>/resources.ap_ (Robolectric reads it through test_config.properties).
set -euo pipefail
build=$1 gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$build/classes" "$gen"
res_args=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$build/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9] "$dir"/res/*-v3[0-9]-*
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/(<attr\s[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
        s/(<attr)\s+format="[^"]*"(\s[^>]*?name="android:)/$1$2/g;
        s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
packages=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.drawerlayout:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2:com.airbnb.lottie:com.google.android.material
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" "${assets[@]}" -I "$framework" --extra-packages "$packages" \
  -J "$gen" -F "$build/resources.ap_"
