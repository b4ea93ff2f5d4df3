#!/usr/bin/env bash
# The start: builds if needed, starts the server stub on this machine and the app's launcher under
# Robolectric, then reads commands from standard input (README). An optional argument is the
# position the location stand-in reports: "latitude,longitude,city,address,province,district".
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >&2
cp=$(cat target/test.classpath)
all=$(tr ':' '\n' < target/test.classpath | grep '/android-all-' | head -1)
exec java -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -Dfile.encoding=UTF-8 -Drobolectric.usePreinstrumentedJars=false \
    -Drobolectric.offline=true -Drobolectric.dependency.dir="$(dirname "$all")" \
    ${1:+-Damap.location="$1"} \
    -cp "target/test-classes:target/classes:$cp" org.junit.runner.JUnitCore com.torvelio.yizhu.AppStart
