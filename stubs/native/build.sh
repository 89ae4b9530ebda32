#!/usr/bin/env sh
# Builds the stand-in native predictor (stubs/native/Native.c) into <out dir>/libNative.so for this
# machine (x86-64 or Arm), where the tests' java.library.path finds it.
# Usage: build.sh <out dir> [java home]
set -eu
out="$1"
java_home="${2:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}"
here="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libNative.so" "$here/Native.c"
