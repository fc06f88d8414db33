#!/usr/bin/env bash
# Run by Maven (process-sources), after prepare.sh. Compiles the staged Kotlin sources, seeing the
# Java ones, with the embeddable Kotlin compiler: kapt first (Room) when a Kotlin @Database is
# staged, then kotlinc with the parcelize plugin. javac runs after it (maven-compiler-plugin).
# Usage: kotlin.sh PROJECT_CLASSPATH
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
cp=$1
tools=$target/kotlinc
compiler=$(ls "$tools"/{kotlin-compiler-embeddable,kotlin-stdlib,kotlin-script-runtime,kotlin-reflect,kotlin-daemon-embeddable,trove4j,annotations}-[0-9]*.jar | paste -sd: -)
plugin() { ls "$tools"/$1-*.jar; }
roots=("$target/staged-src" "$top/stubs" "$target/generated-sources/r")
opts=(-no-stdlib -no-reflect -jvm-target 17 -Xjvm-default=all-compatibility
      -Xnullability-annotations=@android.annotation:warn -opt-in=kotlin.ExperimentalStdlibApi)
kotlinc() { java -Xmx6g -cp "$compiler" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "$@"; }

kapt=$target/generated-sources/kapt
rm -rf "$kapt" "$target/kapt"
if grep -rlq --include='*.kt' '^@Database' "$target/staged-src"; then
  k=plugin:org.jetbrains.kotlin.kapt3
  apcp=$(ls "$tools"/*.jar | grep -v -e kotlin-compiler-embeddable -e kotlin-daemon -e kotlin-parcelize -e kotlin-annotation-processing \
         | sed "s#^#$k:apclasspath=#" | paste -sd, -)
  mkdir -p "$kapt" "$target/kapt/classes" "$target/kapt/stubs" "$target/kapt/incremental"
  # Room's view of the sources leaves out the databases whose *_Impl the tree already holds
  view=$target/kapt/src
  cp -al "$target/staged-src" "$view"
  # (and holds no committed *_Impl: Room writes its own, the tree's copies are kept below)
  find "$view" -name '*_Impl.java' | while read -r impl; do
    base=${impl%_Impl.java}
    if grep -qs '^@Database' "$base.kt" "$base.java"; then rm -f "$base.kt" "$base.java"; fi
    rm -f "$impl"
  done
  # Room 2.4 reads Kotlin metadata with kotlinx-metadata 0.3, which knows metadata up to 1.6
  kotlinc "${opts[@]}" -Xmetadata-version=1.6.0 -cp "$cp" \
    -Xplugin="$(plugin kotlin-annotation-processing-embeddable)" \
    -P "$k:aptMode=stubsAndApt,$k:sources=$kapt,$k:classes=$target/kapt/classes,$k:stubs=$target/kapt/stubs,$k:incrementalData=$target/kapt/incremental,$k:correctErrorTypes=true,$apcp" \
    "$view" "${roots[@]:1}"
  # generated files that the tree already holds (committed *_Impl classes) are left to the tree
  (cd "$kapt" && find . -name '*.java') | while read -r f; do
    if [ -f "$target/staged-src/$f" ]; then rm -f "$kapt/$f"; fi
  done
  roots+=("$kapt")
fi

# kotlinc resolves classes badly when its output folder is on its own class path: it writes
# elsewhere, and the classes join the AARs' in target/classes for javac and the tests.
out=$target/kotlin-classes
rm -rf "$out"
kotlinc "${opts[@]}" -cp "$cp" -Xplugin="$(plugin kotlin-parcelize-compiler)" \
  -d "$out" "${roots[@]}"
cp -r "$out/." "$target/classes/"
