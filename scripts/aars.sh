#!/usr/bin/env bash
# Build step (called by the pom in generate-sources): unpacks the AARs that Maven copied to
# target/aars, puts their classes beside the app's, and links the app's res and theirs with
# Debian's aapt in one call, which makes every R and the resource file Robolectric reads.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/generated-sources/r target/classes
libraries=()
packages=()
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  # Three things that Android 10's aapt rejects in these libraries' res.
  find "$dir/res" -name '*.xml' -exec perl -pi -e '
    s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/}' {} +
  libraries+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${libraries[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
