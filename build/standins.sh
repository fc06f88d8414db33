#!/usr/bin/env bash
# Starts the stand-ins that run as programs of their own (the others start inside the JVM of a test or
# of the start command): Debian's mosquitto on 127.0.0.1:1883, the MQTT broker of screen casting.
cd "$(dirname "$0")/.."
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  mosquitto -c stubs/standin/mosquitto.conf -d
fi
