#!/usr/bin/env bash
# Android build steps that Maven can't do. exec-maven-plugin runs this in generate-sources, after
# dependency:copy-dependencies has put every AAR (compile and test scope) into target/aar-files/:
#  1. unzip each AAR to target/aar/NAME/ and its classes.jar (and libs/*.jar) into target/classes,
#     which is on every compile and test class path (Maven puts no AAR on a class path);
#  2. link the app's res with the res of every AAR (Debian's aapt v1, API 29 framework) into a
#     resource apk and the app's R.java, and write an R.java for every library package
#     (an AAR's classes.jar holds no R class);
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources mode).
#  0. link the sources that SOURCES_LIST names (paths under src/main/java) into target/build-src,
#     the one source root of the build besides stubs/ and R.
# Usage: android-prep.sh BASEDIR APP_PACKAGE MANIFEST RES_DIR [ASSETS_DIR] [SOURCES_LIST]
set -euo pipefail
base=$1 pkg=$2 manifest=$3 res=$4 assets=${5:-} list=${6:-}
t="${BUILD_DIR:-$base/target}"

# 0. sources
rm -rf "$t/build-src"; mkdir -p "$t/build-src"
if [ -n "$list" ]; then
  { grep -v '^[[:space:]]*\(#\|$\)' "$list" || true; } | while read -r f; do
    mkdir -p "$t/build-src/$(dirname "$f")"
    ln -s "$base/src/main/java/$f" "$t/build-src/$f"
  done
fi
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-prep.sh: apt-get install aapt android-framework-res unzip" >&2
    apt-get install -y -q aapt android-framework-res unzip >/dev/null 2>&1 ||
      { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null; }
  else
    echo "android-prep.sh: needs: apt-get install aapt android-framework-res unzip" >&2; exit 1
  fi
fi

# 1. AARs (about 2 s for 60 AARs, so always afresh)
rm -rf "$t/aar"; mkdir -p "$t/aar" "$t/classes"
for f in "$t"/aar-files/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/classes"; fi
  done
  [ -d "$d/res" ] || continue
  # aapt v1 can't read three things that AARs built with aapt2 hold: the short form <id name="x"/>,
  # a format given again to an android: attr inside a declare-styleable, and a layout that names
  # @id/x above the view that creates it with @+id/x
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
# so that the next build copies the current set afresh (no AAR of an old version stays behind)
rm -rf "$t/aar-files"

# 2. resources: -S the app first (it wins), then each AAR with resources
gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$t/test-classes/com/android/tools"
args=(-S "$res")
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "${d%/}/res"); fi
done
if [ -n "$assets" ] && [ -d "$assets" ]; then args+=(-A "$assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${args[@]}" \
  -J "$gen" -F "$t/resources.ap_" --output-text-symbols "$t"

# An R class for each library package holding just the symbols of the library's R.txt, with the ids
# aapt gave them (target/R.txt). aapt --extra-packages would write every symbol into each: 60 MB.
for d in "$t"/aar/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] || continue
  out="$gen/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    NR == FNR { app[$2 " " $3] = $0; next }
    !(($2 " " $3) in app) || seen[$2 " " $3]++ { next }
    {
      line = app[$2 " " $3]; split(line, f, " ")
      decl = f[1] == "int[]" ? "int[] " f[3] " = " substr(line, index(line, "{")) : "int " f[3] " = " f[4]
      if (!(f[2] in body)) types[++nt] = f[2]
      body[f[2]] = body[f[2]] "    public static final " decl ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
    }' "$t/R.txt" "$d/R.txt" > "$out"
done

# 3. Robolectric reads this from the test class path
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
