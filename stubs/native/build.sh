#!/bin/sh
# Builds each native stand-in: stubs/native/<library>/*.c -> <out>/lib<library>.so
# usage: build.sh <java home> <out folder>
JH="$1"; OUT="$2"
mkdir -p "$OUT"
cd "$(dirname "$0")" || exit 1
for dir in */; do
  lib=${dir%/}
  ls "$lib"/*.c >/dev/null 2>&1 || continue
  gcc -shared -fPIC -O2 -I. -I"$JH/include" -I"$JH/include/linux" -o "$OUT/lib$lib.so" "$lib"/*.c || exit 1
  # the plug-in loads its libraries by file name: <base>/win32/<library>.dll
  mkdir -p "$OUT/win32" && cp "$OUT/lib$lib.so" "$OUT/win32/$lib.dll"
done
