#!/usr/bin/env python3
"""Run by scripts/android-prep.sh before aapt. Writes, under target/:
  src-built/  links to every source of src/main/java and stubs/java except those on left-out.txt
              (with ALL_SOURCES=1 only those that stay out for good, see scripts/errors-all.sh);
  res/        src/main/res plus values/public.xml and values/pinned_ids.xml, which pin the ids that
              com/prilalia/app/R.java fixes (for each resource that exists) in the resource APK;
  native/     stubs/jni/*.c built into lib<name>.so for this machine."""
import os, re, shutil, subprocess, sys

T, B = sys.argv[1], sys.argv[2]
# with ALL_SOURCES, only the files that stay out for good (nothing references them, library copies)
FOR_GOOD = re.compile(r"nothing (in the app )?references|nothing calls|compiler-made|^copy of", re.I)
left = set()
for line in open(os.path.join(B, "left-out.txt")):
    if line.strip() and not line.startswith("#"):
        path, _, why = line.rstrip("\n").partition("\t")
        if not os.environ.get("ALL_SOURCES") or FOR_GOOD.search(why.strip()):
            left.add(path.split()[0])
# SKIP_FILES=<list file>: with ALL_SOURCES, also leave out these paths (files outside the cycle that
# would keep the Kotlin compile from finishing)
if os.environ.get("ALL_SOURCES") and os.environ.get("SKIP_FILES"):
    left |= {l.split()[0] for l in open(os.environ["SKIP_FILES"]) if l.strip()}
out = os.path.join(T, "src-built")
shutil.rmtree(out, ignore_errors=True)
n = 0
for base in ("src/main/java", "stubs/java"):
    for dp, _, fns in os.walk(os.path.join(B, base)):
        for fn in fns:
            if not fn.endswith((".java", ".kt")): continue
            rel = os.path.relpath(os.path.join(dp, fn), B)
            if rel in left: continue
            dst = os.path.join(out, os.path.relpath(os.path.join(dp, fn), os.path.join(B, base)))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if os.path.exists(dst): sys.exit("two sources for one file: " + rel)
            os.symlink(os.path.join(dp, fn), dst); n += 1
print(f"prepare-sources: {n} sources built, {len(left)} left out")

# resources: what exists in src/main/res, by type and name
res = os.path.join(T, "res")
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(os.path.join(B, "src/main/res"), res)
have = set()
for d in os.listdir(res):
    t = d.split("-")[0]
    for fn in os.listdir(os.path.join(res, d)):
        if t != "values":
            have.add((t, fn.split(".")[0])); continue
        x = open(os.path.join(res, d, fn), encoding="utf-8").read()
        for m in re.finditer(r'<(string|color|dimen|style|attr|integer|bool|array|string-array|integer-array|plurals|item|drawable)\b([^>]*?)name="([^"]+)"', x):
            tag, attrs, name = m.groups()
            if tag == "item":
                tm = re.search(r'type="(\w+)"', attrs)
                if not tm: continue
                tag = tm.group(1)
            tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
            have.add((tag, name.replace(".", "_")))
xmlname = {}
for d in os.listdir(res):
    if d.startswith("values"):
        for fn in os.listdir(os.path.join(res, d)):
            for m in re.finditer(r'<style\b[^>]*name="([^"]+)"', open(os.path.join(res, d, fn), encoding="utf-8").read()):
                xmlname[("style", m.group(1).replace(".", "_"))] = m.group(1)
r = open(os.path.join(B, "src/main/java/com/prilalia/app/R.java"), encoding="utf-8").read()
pub, ids = [], []
for cm in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", r, re.S):
    t = cm.group(1)
    if t == "styleable": continue
    for name, v in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", cm.group(2)):
        if t == "id":
            ids.append(f'    <item type="id" name="{name}"/>\n')
        elif (t, name) not in have:
            continue
        v = int(v, 0)
        if t in ("anim", "attr"):   # aapt1 wants attr at type 1: swapped back by swap-anim-attr.py
            v = (0x7f040000 if t == "anim" else 0x7f010000) | (v & 0xffff)
        pub.append(f'    <public type="{t}" name="{xmlname.get((t, name), name)}" id="0x{v:08x}"/>\n')
os.makedirs(os.path.join(res, "values"), exist_ok=True)
open(os.path.join(res, "values", "public.xml"), "w").write("<resources>\n" + "".join(pub) + "</resources>\n")
open(os.path.join(res, "values", "pinned_ids.xml"), "w").write("<resources>\n" + "".join(ids) + "</resources>\n")

# native stand-ins
jni = os.path.join(B, "stubs/jni")
if os.path.isdir(jni):
    nat = os.path.join(T, "native"); os.makedirs(nat, exist_ok=True)
    home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    for fn in os.listdir(jni):
        if fn.endswith(".c"):
            so = os.path.join(nat, "lib" + fn[:-2] + ".so")
            subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", home + "/include", "-I", home + "/include/linux",
                            "-o", so, os.path.join(jni, fn)], check=True)
