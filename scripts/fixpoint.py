#!/usr/bin/env python3
"""fixpoint.py [prefix...]: brings every left-out file (except never-build reasons) into the build, then
compiles and puts back the files that fail plus everything that depends on them, until it compiles.
Run in a repo root. Writes left-out.txt."""
import os, re, sys, subprocess
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import depgraph as g
NEVER = re.compile(r'nothing (in the app )?references|nothing calls|compiler-made|^copy of|Nothing in the app references', re.I)
raw = open('left-out.txt').read().splitlines()
header = [l for l in raw if l.startswith('#')]
lines = [l.split('\t', 1) for l in raw if l.strip() and not l.startswith('#')]
keep = {p: r for p, r in lines}
pre = sys.argv[1:]
cand = {p for p, r in lines if not NEVER.search(r) and (not pre or any(p.startswith(x) for x in pre))}
print(len(cand), 'candidates')
rdeps = {}
for f in g.info:
    for d in g.deps(f): rdeps.setdefault(d, set()).add(f)
inb = set(cand)
def write():
    with open('left-out.txt', 'w') as out:
        for h in header: out.write(h + '\n')
        for p, r in lines:
            if p in inb: continue
            out.write(f'{p}\t{keep[p]}\n')
        for p in sorted(set(keep) - {x for x, _ in lines}):
            if p not in inb: out.write(f'{p}\t{keep[p]}\n')
for it in range(12):
    write()
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout
    if r.returncode == 0:
        print('compiles; brought in', len(inb)); break
    errs = {}
    for m in re.finditer(r'^\[ERROR\] (?:e: )?file://(\S+?\.kt):(\d+):\d+ (.*)$', out, re.M):
        errs.setdefault(os.path.relpath(os.path.realpath(m.group(1))), m.group(3))
    for m in re.finditer(r'^\[ERROR\] (/\S+?\.java):\[(\d+),\d+\] (.*)$', out, re.M):
        errs.setdefault(os.path.relpath(os.path.realpath(m.group(1))), m.group(3))
    if not errs:
        print(out[-3000:]); break
    bad = set(errs); stack = list(bad); removed = set()
    while stack:
        f = stack.pop()
        if f in removed: continue
        removed.add(f)
        for d in rdeps.get(f, ()):
            if d in inb and d not in removed: stack.append(d)
    newly = removed & inb
    outside = bad - inb
    for f in newly:
        keep[f] = ('does not compile: ' + errs[f]) if f in errs else f'needs a file that does not compile'
    inb -= newly
    print(f'iter {it}: {len(bad)} failing ({len(outside)} outside candidates: {sorted(outside)[:5]}), put back {len(newly)}, in {len(inb)}')
    if outside and not newly:
        print('errors in files already built:', sorted(outside)[:20]); break
