#!/usr/bin/env python3
"""git merge driver for left-out.txt (base ours theirs; result written to ours): a file stays left out
only while both sides still list it; a file either side newly lists is added. Sorted by path.
Set up with: git config merge.leftout.driver 'python3 scripts/merge-left-out.py %O %A %B'"""
import sys

def read(p):
    head, rows = [], {}
    for line in open(p, encoding="utf-8"):
        if line.startswith("#") or not line.strip():
            head.append(line)
        else:
            rows.setdefault(line.split("\t")[0].strip(), line if line.endswith("\n") else line + "\n")
    return head, rows

_, base = read(sys.argv[1])
head, ours = read(sys.argv[2])
_, theirs = read(sys.argv[3])
out = {}
for k, v in ours.items():
    # a reason changed only on their side comes through
    if k not in base or k in theirs: out[k] = theirs[k] if k in theirs and k in base and v == base[k] else v
for k, v in theirs.items():
    if k not in base and k not in out: out[k] = v
with open(sys.argv[2], "w", encoding="utf-8") as f:
    f.writelines(head + [out[k] for k in sorted(out)])
