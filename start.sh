#!/usr/bin/env bash
# Starts the app under Robolectric, its host here, from SplashActivity as the launcher does, with the
# device's media library (stubs/com/android/providers/media) serving FOLDER; saves a PNG of the
# dashboard to OUT (default target/screens) and prints its path and the rows of the visible list.
# Usage, after the build (bash build.sh): bash start.sh FOLDER [OUT]
set -euo pipefail
cd "$(dirname "$0")"
folder=$(cd "$1" && pwd)
out=${2:-target/screens}
mkdir -p "$out" && out=$(cd "$out" && pwd)
mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false \
  -Dmedia.folder="$folder" -Dscreens.dir="$out"
