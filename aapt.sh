#!/bin/sh
# Unpacks the AARs that Maven resolved (target/aar.classpath), puts their classes in target/classes
# and runs Debian's aapt over the app's and the AARs' resources to make R and target/android/resources.ap_.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/r.new
mkdir -p target/aar target/classes target/android target/r.new target/generated-sources/r
res="-S src/main/res"
packages=""
n=0
for aar in $(tr ':' ' ' < target/aar.classpath); do
    n=$((n + 1))
    dir=target/aar/$n
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="${packages:+$packages:}$package"
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J target/r.new -F target/android/resources.ap_
# Copies only the R files that changed, so that an unchanged build stays incremental; the ids are not
# constants, so that classes compiled before a resource change do not keep stale ids.
(cd target/r.new && find . -name R.java) | while read -r file; do
    if ! cmp -s "target/r.new/$file" "target/generated-sources/r/$file"; then
        mkdir -p "$(dirname "target/generated-sources/r/$file")"
        cp "target/r.new/$file" "target/generated-sources/r/$file"
    fi
done
