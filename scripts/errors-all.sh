#!/usr/bin/env bash
# Compiles ALL sources, left-out ones included, and lists each file's compile errors, so that the
# parts can work toward files that depend on each other in a cycle. Writes target/errors-all.txt
# (path TAB first error, one line a file) and target/errors-all.log (every message).
# Usage: scripts/errors-all.sh [path-prefix ...]   (prints the lines for those prefixes)
# SKIP_FILES=<list> (default scripts/errors-all-skip.txt: Kotlin files outside the cycle that would stop
# the Kotlin compile) leaves those files out too (see scripts/prepare-sources.py).
set -uo pipefail
cd "$(dirname "$0")/.."
SKIP_FILES="${SKIP_FILES:-$PWD/scripts/errors-all-skip.txt}" ALL_SOURCES=1 mvn -B -o compile > target/errors-all.mvn.log 2>&1
ok=$?
python3 - "$ok" "$@" <<'PY'
import os, re, subprocess, sys, glob
ok, prefixes = sys.argv[1] == "0", sys.argv[2:]
out = open("target/errors-all.mvn.log").read()
B = os.getcwd()
def rel(p): return os.path.relpath(os.path.realpath(p), B)
errs = {}
for m in re.finditer(r"^\[ERROR\] (?:e: )?file://(\S+?\.kt):(\d+):\d+ (.*)$", out, re.M):
    errs.setdefault(rel(m.group(1)), []).append(m.group(2) + ": " + m.group(3))
kotlin_failed = bool(errs)
if kotlin_failed:   # javac never ran: run it here on every .java, against the last good build's classes
    cp = subprocess.run(["mvn", "-B", "-o", "-q", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt"], capture_output=True)
    srcs = [p for p in glob.glob("target/src-built/**/*.java", recursive=True)] + glob.glob("target/aapt/gen/**/*.java", recursive=True)
    open("target/javac-args.txt", "w").write("\n".join(srcs))
    r = subprocess.run(["javac", "-d", "target/errors-all-classes", "-cp", open("target/cp.txt").read().strip() + ":target/classes",
                        "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "@target/javac-args.txt"], capture_output=True, text=True)
    out = r.stderr
    open("target/errors-all.javac.log", "w").write(out)
    for m in re.finditer(r"^(\S+?\.java):(\d+): error: (.*)(?:\n.*\n.*\n\s+symbol:\s+(.*))?", out, re.M):
        errs.setdefault(rel(m.group(1)), []).append(m.group(2) + ": " + m.group(3) + (" " + m.group(4) if m.group(4) else ""))
else:
    for m in re.finditer(r"^\[ERROR\] (/\S+?\.java):\[(\d+),\d+\] (.*)(?:\n\[ERROR\]\s+symbol:\s+(.*))?", out, re.M):
        errs.setdefault(rel(m.group(1)), []).append(m.group(2) + ": " + m.group(3) + (" " + m.group(4) if m.group(4) else ""))
with open("target/errors-all.txt", "w") as f:
    for k in sorted(errs): f.write(f"{k}\t{len(errs[k])}\t{errs[k][0]}\n")
with open("target/errors-all.log", "w") as f:
    for k in sorted(errs):
        for e in errs[k]: f.write(f"{k}:{e}\n")
print(f"{len(errs)} files with errors, {sum(map(len, errs.values()))} errors"
      + (" (kotlin failed: java errors are against the last good build's classes)" if kotlin_failed else ""))
for k in sorted(errs):
    if any(k.startswith(p) for p in prefixes): print(f"{k}\t{len(errs[k])}\t{errs[k][0]}")
PY
