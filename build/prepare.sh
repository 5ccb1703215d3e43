#!/usr/bin/env bash
# Puts the AARs that Maven copied on the class paths and links the resources with Debian's aapt v1
# (Maven has no Android plugin here). Arguments: the build directory.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
rm -rf "$out/aar/x" "$out/generated-sources/r"
mkdir -p "$out/aar/x" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

# unpack <folder of .aar> <classes folder>: classes.jar and libs/*.jar go to the class path
unpack() {
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$out/aar/x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
    done
    echo "$dir"
  done
}
unpack "$out/aar/main" "$out/classes" > "$out/aar/main.list"
unpack "$out/aar/test" "$out/test-classes" > /dev/null

# aapt v1 reads API 29 resources only: mend what the libraries write in newer forms
res=() packages=()
while read -r dir; do
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i \
    -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr name="android:\([^"]*\)" format="[^"]*"/<attr name="android:\1"/g' \
    -e 's/<attr format="[^"]*" name="android:\([^"]*\)"/<attr name="android:\1"/g' {} +
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done < "$out/aar/main.list"
# the project's own library modules whose code reads their R
packages+=(com.example.myseekbarlibrary com.tj.basic_lib)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
own=(-S src/main/res)
[ -d stubs/res ] && own+=(-S stubs/res)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${own[@]}" "${res[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
