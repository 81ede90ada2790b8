#!/usr/bin/env python3
"""aapt1 (Debian's) knows no <macro> (aapt2 only): each @macro/name use in an AAR's res is replaced by
the macro's value, and the macro definitions are dropped; folders for API levels above 29 go;
ids that layouts name before defining them are defined. Arg: the AAR's unzipped res folder."""
import os, re, shutil, sys
res = sys.argv[1]
# folders for API levels above framework-res.apk's (29) name framework resources aapt can't see
for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) > 29: shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macros = {}
for f in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[m.group(1)] = m.group(2).strip()
if macros:
    for f in files:
        s = open(f, encoding="utf-8").read()
        t = re.sub(r'[ \t]*<macro name="[^"]+">[^<]*</macro>\n?', "", s)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        for _ in range(3):
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s: open(f, "w", encoding="utf-8").write(t)
# aapt1 wants an id defined before a layout names it as @id/x (aapt2 doesn't): define them all
ids = set()
for f in files:
    if os.path.exists(f): ids.update(re.findall(r'"@id/([\w.]+)"', open(f, encoding="utf-8").read()))
if ids:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    open(os.path.join(res, "values", "aapt1_ids.xml"), "w").write(
        "<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
