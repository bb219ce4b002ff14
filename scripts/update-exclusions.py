#!/usr/bin/env python3
"""Recomputes excluded-sources.txt: starts from every source in the build but the second copies
of doubled classes (A.2.java), compiles, and excludes each file that has an error until the build
passes. First-commit sources come first; classes added since follow the comment line.
Run from the project's root: scripts/update-exclusions.py
With --keep PATH...: starts from the current list less the PATHs instead, so that a file which
fails only while another is in the build stays out the way it was."""
import glob
import os
import re
import subprocess
import sys

COMMENT = "# Classes added for missing ones, still waiting for classes that they need:"
ROOT = "src/main/java/"

first = {p[len(ROOT):] for p in subprocess.run(
    ["git", "ls-tree", "-r", "--name-only", subprocess.run(
        ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1],
     ROOT], capture_output=True, text=True).stdout.split()}
excluded = {p[len(ROOT):] for p in glob.glob(ROOT + "**/*.2.*", recursive=True)}
if sys.argv[1:2] == ["--keep"]:
    with open("excluded-sources.txt") as listed:
        excluded |= {x.strip() for x in listed if x.strip() and not x.startswith("#")
                     and os.path.exists(ROOT + x.strip())} - set(sys.argv[2:])


def write():
    ours = sorted(x for x in excluded if x in first)
    added = sorted(x for x in excluded if x not in first)
    with open("excluded-sources.txt", "w") as out:
        out.write("".join(x + "\n" for x in ours) + COMMENT + "\n" + "".join(x + "\n" for x in added))


def settle():
    """Compiles and excludes each failing file until the build passes."""
    global excluded
    while True:
        write()
        build = subprocess.run(["mvn", "-B", "-o", "-q", "-DskipTests", "compile"], capture_output=True, text=True)
        if build.returncode == 0:
            return
        failing = set(re.findall(r"target/build-src/(\S+?\.(?:kt|java))", build.stdout + build.stderr))
        if not failing - excluded:
            print((build.stdout + build.stderr)[-3000:])
            raise SystemExit("the build fails outside the sources that can be excluded")
        excluded |= failing


# A file can fail only because another one failed in the same round; the files a round excluded
# are tried again until a round gives them back unchanged.
start = set(excluded)
settle()
while excluded - start:
    retry = excluded - start
    excluded -= retry
    settle()
    if excluded - start == retry:
        break
print(f"builds: {len(excluded)} sources excluded")
