#!/usr/bin/env bash
# Starts the starter after `mvn package`: lays out target/app with CAStarter.jar and a CAMain.jar
# built from the stand-in in stubs/camain, and runs it there. Arguments (e.g. 333) are handed on;
# JAVA_OPTS is handed to java (e.g. -Dupdate.root=http://127.0.0.1:8080/CA_update/).
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/app target/camain
cp target/CAStarter.jar target/app/
javac -d target/camain stubs/camain/CAMain.java
jar cfe target/app/CAMain.jar camain.CAMain -C target/camain .
cd target/app
exec java ${JAVA_OPTS:-} -jar CAStarter.jar "$@"
