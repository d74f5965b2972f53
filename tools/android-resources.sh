#!/usr/bin/env bash
# Android resource step for a plain Maven build (no Gradle, no Android SDK). Called by
# exec-maven-plugin (see pom.xml) with the AAR files that maven-dependency-plugin listed.
#
#   android-resources.sh main <basedir> <builddir> <aar1:aar2:...>      (phase generate-sources)
#     - unpacks every AAR to <builddir>/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#       <builddir>/classes, so javac/kotlinc/surefire see the library classes
#     - rewrites the few aapt2-only constructs in AAR resources that aapt v1 rejects
#     - runs aapt v1 once: the resource apk Robolectric loads, R.txt, and R.java for the app
#       package and for every library package (--extra-packages), all with the same ids;
#       compiles those R classes into <builddir>/classes
#     - writes com/android/tools/test_config.properties, which tells Robolectric where they are
#   android-resources.sh test <basedir> <builddir> <aar1:aar2:...>      (phase generate-test-sources)
#     - extracts classes.jar of test-only AARs (androidx.test:monitor, ...) into <builddir>/test-classes
set -euo pipefail
mode=$1 base=$2 build=$3 list=${4:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
JDK_BIN=${JAVA_HOME:+$JAVA_HOME/bin/}
xzip() { # extract zip $1 into the existing dir $2: unzip if installed (faster), else the JDK's jar
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else ( cd "$2" && "${JDK_BIN}jar" xf "$1" ); fi
}

aars=()
IFS=: read -ra entries <<< "$list"
for e in "${entries[@]}"; do [[ $e == *.aar ]] && aars+=("$e"); done

unpack() { # <aar> <dir>
  [ -f "$2/.unpacked" ] && return 0
  rm -rf "$2"; mkdir -p "$2"; xzip "$1" "$2"; touch "$2/.unpacked"
}
extract_classes() { # <unpacked aar dir> <classes dir>
  local stamp="$2/.aar-$(basename "$1")"
  [ -f "$stamp" ] && return 0
  mkdir -p "$2"
  [ -f "$1/classes.jar" ] && xzip "$1/classes.jar" "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && xzip "$j" "$2"; done
  touch "$stamp"
}

if [ "$mode" = test ]; then
  for a in "${aars[@]}"; do
    n=$(basename "$a" .aar)
    [ -d "$build/aar/$n" ] && continue               # on the main classpath already
    unpack "$a" "$build/aar-test/$n"
    extract_classes "$build/aar-test/$n" "$build/test-classes"
  done
  exit 0
fi

res_args=(-S "$base/src/main/res")                  # first -S wins: app resources override libraries
pkgs=()
for a in "${aars[@]}"; do
  n=$(basename "$a" .aar)
  d="$build/aar/$n"
  if [ ! -f "$d/.unpacked" ]; then
    unpack "$a" "$d"
    if [ -d "$d/res" ]; then
      # aapt2-only syntax -> aapt v1 (the first three are needed from core 1.6/appcompat 1.3/material 1.4 on,
      # the rest only by newer versions: core >= 1.7, material >= 1.6)
      #   <id name="x"/>                         -> <item type="id" name="x"/>
      #   <attr format=".." name="android:x"/> inside a styleable ("already defined") -> no format
      #   "@id/x" before x's "@+id/x" in the same file ("No resource found") -> "@+id/x"
      #   <attr name="android:lStar"/> (API 31, unknown to the API 29 framework-res) -> dropped; R patched below
      #   <dimen name="x">30%</dimen> ("Fraction types not allowed") -> <item type="dimen" format="fraction">
      #   res/*-v30.. dirs (reference API 30+ framework resources) -> dropped
      #   <macro name="m">v</macro> + @macro/m  -> v inlined
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
        s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
        s/<attr name="android:lStar"\s*\/>//g;
        s/<dimen name="([^"]*)">(-?[0-9.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' \
        -exec perl -0ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' {} + > "$d/macros.tsv"
      if [ -s "$d/macros.tsv" ]; then
        MACROS="$d/macros.tsv" find "$d/res" -name '*.xml' -exec perl -0pi -e '
          BEGIN { local $/ = "\n"; open(M, "<", $ENV{MACROS}); while (<M>) { chomp; my ($k, $v) = split(/\t/, $_, 2); $m{$k} = $v } }
          s/\s*<macro name="[^"]+">.*?<\/macro>//gs;
          s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;' {} +
      fi
    fi
  fi
  extract_classes "$d" "$build/classes"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # a library with a non-empty R.txt may use <its package>.R -> generate that class as well
  # androidx.cardview keeps the first commit's R (src/main/java/androidx/cardview/R.java, ids pinned in public.xml)
  [ "$n" = "${n#cardview-}" ] || continue
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
out="$build/android"
gen="$build/generated-sources/r"
mkdir -p "$out"
inputs=$(printf '%s\n' "${aars[@]}")
if [ -f "$out/resources.ap_" ] && [ -f "$build/classes/${app_pkg//.//}/R.class" ] \
   && [ "$inputs" = "$(cat "$out/inputs.txt" 2>/dev/null)" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$out/resources.ap_" -print -quit)" ]; then
  echo "android-resources: up to date"
else
  rm -rf "$gen"; mkdir -p "$gen"
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$FRAMEWORK_RES" \
    -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    --output-text-symbols "$out" \
    -F "$out/resources.ap_"
  # core >= 1.7 declares android:lStar in styleable ColorStateListItem (dropped above) and reads
  # R.styleable.ColorStateListItem_android_lStar on API >= 31: put the attr (0x0101064a) back in each R
  find "$gen" -name R.java -exec perl -0pi -e '
    if (/ColorStateListItem_lStar =/ && !/ColorStateListItem_android_lStar =/
        && /public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};/) {
      my @ids = map { hex } ($1 =~ /0x[0-9a-fA-F]+/g);
      my $k = grep { $_ < 0x0101064a } @ids;
      splice(@ids, $k, 0, 0x0101064a);
      my $arr = join(", ", map { sprintf("0x%08x", $_) } @ids);
      s/(public static final int\[\] ColorStateListItem = \{)\s*[^}]*\};/$1\n            $arr\n        };/;
      s/(public static final int ColorStateListItem_\w+ = )(\d+);/$1 . ($2 >= $k ? $2 + 1 : $2) . ";"/ge;
      s/(public static final int ColorStateListItem_android_alpha = \d+;)/$1\n        public static final int ColorStateListItem_android_lStar = $k;/;
    }' {} +
  # compile the R classes right here: javac takes ~4 s for them, and kotlinc/javac then read
  # them as class files instead of parsing ~1M lines of R.java on every build
  "${JDK_BIN}javac" -nowarn --release 17 -d "$build/classes" $(find "$gen" -name R.java)
  # ids may have changed: make maven-compiler-plugin recompile everything (javac inlines R constants)
  rm -rf "$build/maven-status/maven-compiler-plugin/compile"
  echo "$inputs" > "$out/inputs.txt"
  echo "android-resources: ${#aars[@]} AARs, R for the app + ${#pkgs[@]} library packages -> $out/resources.ap_"
fi

cfg="$build/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOF
