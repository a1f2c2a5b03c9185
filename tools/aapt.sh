#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in $1
# (main/ and test/) onto the class paths, copies the served echarts script into the assets, and
# has Debian's aapt make R ($2) and target/resources.ap_ from the app's and the AARs' resources.
set -e
aars=$1 rdir=$2
cp "$(find target/echarts -name echarts.min.js | head -1)" src/main/assets/echarts/echarts.min.js
mkdir -p target/classes target/test-classes "$rdir"
res=()
for a in "$aars"/main/*.aar "$aars"/test/*.aar; do
    d=$aars/x/$(basename "$a" .aar) out=target/classes
    case $a in "$aars"/test/*) out=target/test-classes ;; esac
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
    done
    case $a in "$aars"/main/*) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.v7.recyclerview:com.android.databinding.library:com.tencent.bugly.beta \
    -J "$rdir" -F target/resources.ap_
