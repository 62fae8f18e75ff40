#!/usr/bin/env bash
# Unpack the AARs that maven-dependency-plugin copied to target/aar/, put their classes into
# target/classes, and run Debian's aapt (v1): R.java for the app and for every AAR package
# with resources, plus the resource apk for Robolectric.
# Usage: aapt.sh <project.basedir> <project.build.directory> <project.build.outputDirectory>
set -euo pipefail
base=$1 out=$2 classes=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$out/generated-sources/r

x() { # x ZIP DIR: extract with unzip, or else with the JDK's jar
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$out/aars" "$gen"; mkdir -p "$out/aars" "$gen" "$classes"
# Jetifier: an AAR whose classes name android/support/ types without defining any (androidx.core
# legitimately defines a few) is rewritten to androidx names, as Gradle's enableJetifier does
jet=()
for aar in "$out"/aar/*.aar; do
  jar=$(unzip -Z1 "$aar" | grep -E '^(classes\.jar|libs/.*\.jar)$' || true)
  [ -n "$jar" ] || continue
  refs=$(for j in $jar; do unzip -p "$aar" "$j" > "$out/jet.tmp.jar"; unzip -p "$out/jet.tmp.jar" '*.class' 2>/dev/null | grep -a -c 'android/support/' || true; unzip -Z1 "$out/jet.tmp.jar" | grep -c '^android/support/' | sed 's/^/-/' || true; done)
  if echo "$refs" | grep -q '^[1-9]' && ! echo "$refs" | grep -q '^-[1-9]'; then
    mkdir -p "$out/aar-orig"; mv "$aar" "$out/aar-orig/"
    jet+=("$out/aar-orig/$(basename "$aar")" "$aar")
  fi
done
rm -f "$out/jet.tmp.jar"
if [ ${#jet[@]} -gt 0 ]; then
  echo "jetifying: $(printf '%s\n' "${jet[@]}" | sed -n '1~2p' | xargs -n1 basename | tr '\n' ' ')"
  java -cp "$out/jetifier/*" "$base/tools/Jetify.java" "${jet[@]}"
fi

res=(-S "$base/src/main/res")      # first -S wins on duplicates: the app overrides libraries
pkgs=()
for aar in "$out"/aar/*.aar; do
  d=$out/aars/$(basename "$aar" .aar)
  x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    x "$j" "$classes"
    # a jar shrunk for Android without preverification (class files v51, no StackMapTable anywhere,
    # e.g. the WeChat SDK) fails HotSpot's verifier (VerifyError "Expecting a stackmap frame"):
    # marked v50, the JVM falls back to its type-inferring verifier for them
    n=$(unzip -p "$j" '*.class' 2>/dev/null | grep -ac StackMapTable || true)
    if [ "$n" = 0 ]; then
      for c in $(unzip -Z1 "$j" | grep '\.class$'); do
        f=$classes/$c
        if [ "$(od -An -tu1 -j7 -N1 "$f" | tr -d ' ')" = 51 ] && [ "$(grep -ac BootstrapMethods "$f" || true)" = 0 ]; then
          printf '\x32' | dd of="$f" bs=1 seek=7 conv=notrunc status=none
        fi
      done
    fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    # resources for API 30+ can name framework resources the API-29 framework-res lacks: drop them
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    # what aapt2 accepts and aapt v1 rejects: <id name=".."/>, android: attrs given a format
    # again in a declare-styleable, and @id/x used in a layout before x is declared
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  # an AAR with a non-empty R.txt has classes that use its own R class
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
  fi
done
# the app's own second R packages (same-package R use in the first commit)
pkgs+=(com.vallavan.lib.minigame cn.x0.r cn.x0.permission)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/resources.ap_"
