#!/usr/bin/env python3
# Source files and what each one uses (imports, same-package names, qualified names); used by scripts/fixpoint.py.
"""info: every source file of src/main/java and stubs/java (package, text); deps(f): the files it uses.
Run in a repo root."""
import os, re, sys, glob
files = glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True) \
      + glob.glob('stubs/java/**/*.java', recursive=True) + glob.glob('stubs/java/**/*.kt', recursive=True)
files = [f for f in files if os.path.isfile(f)]
bypkg = {}   # pkg -> {simple: [files]}
fq = {}      # fqname -> files
info = {}
pkgre = re.compile(r'^\s*package\s+([\w.]+)', re.M)
defre = re.compile(r'^[ \t]*(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:public|private|protected|internal|abstract|open|final|data|sealed|inline|value|enum|annotation|static|fun|inner|companion)\s+)*(?:class|interface|object|enum|@interface)\s+(\w+)', re.M)
for f in files:
    s = open(f, encoding='utf-8', errors='replace').read()
    m = pkgre.search(s); pkg = m.group(1) if m else ''
    names = set(defre.findall(s)) | {os.path.splitext(os.path.basename(f))[0]}
    if f.endswith('.kt'):  # top-level functions/vals: file facade names
        names.add(os.path.splitext(os.path.basename(f))[0] + 'Kt')
    info[f] = (pkg, s)
    for n in names:
        bypkg.setdefault(pkg, {}).setdefault(n, []).append(f)
        fq.setdefault(pkg + '.' + n, []).append(f)
tok = re.compile(r'\b[A-Za-z_]\w*\b')
imp = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
fqre = re.compile(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)')
def deps(f):
    pkg, s = info[f]
    out = set()
    for m in imp.finditer(s):
        name, star = m.group(1), m.group(2)
        if star:
            for l in bypkg.get(name, {}).values(): out.update(l)
            continue
        parts = name.split('.')
        for i in range(len(parts), 0, -1):
            k = '.'.join(parts[:i])
            if k in fq: out.update(fq[k]); break
    # top-level Kotlin functions imported by name: package-level
    same = bypkg.get(pkg, {})
    body = re.sub(r'//.*|/\*.*?\*/|"(?:\\.|[^"\\])*"', '', s, flags=re.S)
    for t in set(tok.findall(body)):
        if t in same: out.update(same[t])
    for m in fqre.finditer(body):
        if m.group(1) in fq: out.update(fq[m.group(1)])
    out.discard(f)
    return out
