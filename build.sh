#!/usr/bin/env bash
# Builds the app and runs its tests: bash build.sh [more Maven arguments, e.g. -Dtest=Name]
# 1. aar/pom.xml fetches the AARs; each is unpacked to target/aar/<artifactId>/.
# 2. aapt (Debian's) links src/main/res with every AAR's res into target/resources.ap_ and writes R
#    for the app and each library package to target/generated-sources/r.
# 3. Maven compiles and runs the tests under Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
aar=target/aar
mvn -q -f aar/pom.xml generate-resources
res=() packages=()
for f in $aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -q "$f" -d "$d"
  [ -d "$d/res" ] || continue
  # aapt 1 reads neither <id name="x"/> nor androidx.core's android:lStar attribute.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */)?>(</id>)?#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
mvn test "$@"
