#!/usr/bin/env python3
"""Rewrites the compiler plugin's exclude list in pom.xml: every file of src/main/java that does not
compile yet, found by compiling the rest until it compiles (run `mvn generate-sources` first).
Usage: python3 build/excludes.py"""
import os, re, subprocess, sys

ROOT = "src/main/java"
subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt",
                "-Dmdep.includeScope=compile"], check=True, stdout=subprocess.DEVNULL)
cp = ":".join(["target/classes"] + [p for p in open("target/cp.txt").read().strip().split(":")
                                      if not p.endswith(".aar")])
def java_files(d):
    return [os.path.join(r, f) for r, _, fs in os.walk(d) for f in fs if f.endswith(".java")]
fixed = java_files("target/generated-sources/r") + java_files("stubs/src") + java_files("target/aar-unpacked")
main = sorted(java_files(ROOT))
out = "target/excludes-out"
os.makedirs(out, exist_ok=True)
os.makedirs("target/empty-sourcepath", exist_ok=True)
excluded = set()
while True:
    files = [f for f in main if f not in excluded]
    with open("target/excludes-files.txt", "w") as fh:
        fh.write("\n".join(fixed + files))
    r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-source", "8", "-target", "8",
                        "-Xmaxerrs", "100000", "-d", out, "-cp", cp, "-sourcepath",
                        "target/empty-sourcepath", "@target/excludes-files.txt"],
                       capture_output=True, text=True)
    bad = set(m for m in re.findall(r"^(\S+\.java):\d+: error", r.stdout + r.stderr, re.M))
    if r.returncode == 0:
        break
    outside = [b for b in bad if not b.startswith(ROOT)]
    if outside or not bad:
        sys.exit("errors outside src/main/java:\n" + (r.stdout + r.stderr)[-5000:])
    excluded |= bad
    print(f"{len(files)} compiled, {len(bad)} more excluded", file=sys.stderr)
pom = open("pom.xml").read()
lines = "".join(f"                        <exclude>{f[len(ROOT) + 1:]}</exclude>\n" for f in sorted(excluded))
pom = re.sub(r"(<!-- EXCLUDES START -->\n).*?(\s*<!-- EXCLUDES END -->)",
             lambda m: m.group(1) + lines.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(main) - len(excluded)} of {len(main)} files compile; {len(excluded)} excluded")
