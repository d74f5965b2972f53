#!/usr/bin/env bash
# Copies src/main/java to <builddir>/sources, less the first commit's files that tools/not-compiled.txt
# lists (those that do not compile yet); kotlinc and javac compile that copy together with stubs/.
set -euo pipefail
base=$1 out=$2/sources
rm -rf "$out"; mkdir -p "$out"
cd "$base/src/main/java"
find . -type f | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' "$base/tools/not-compiled.txt" | sed '/^$/d') \
  | tar -cf - -T - | tar -C "$out" -xf -
