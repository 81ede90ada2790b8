#!/usr/bin/env python3
"""The app's R (made by aapt2) has anim at type 0x01 and attr at 0x04; aapt1 insists that type 0x01 is
attr. So public.xml pins attrs at 0x7f01.... and anims at 0x7f04...., and this script swaps the two
type ids afterwards, in the resource APK (resources.arsc and the compiled XML files) and in the
library R.java files aapt wrote, so that the ids at run time are those of R.java.
Args: resources.ap_ gen-folder"""
import os, re, struct, sys, zipfile

ap, gen = sys.argv[1], sys.argv[2]
A, B = 0x7f01, 0x7f04

def swap_words(data, start=0):
    b = bytearray(data)
    for i in range(start - start % 4, len(b) - 3, 4):
        w = struct.unpack_from("<I", b, i)[0]
        hi = w >> 16
        if hi == A or hi == B:
            struct.pack_into("<I", b, i, ((B if hi == A else A) << 16) | (w & 0xffff))
    return bytes(b)

def patch_arsc(data):
    b = bytearray(data)
    # the package chunk (0x0200): its typeStrings offset is at +268, after id and name[128 u16]
    pos = struct.unpack_from("<H", b, 2)[0]            # table header size
    while pos < len(b):
        ctype, hsize, size = struct.unpack_from("<HHI", b, pos)
        if ctype == 0x0200:
            pkg = pos
            type_strings = struct.unpack_from("<I", b, pkg + 268)[0]
            sp = pkg + type_strings
            count, _, flags, strings_start = struct.unpack_from("<IIII", b, sp + 8)
            utf8 = flags & 0x100
            offs = [struct.unpack_from("<I", b, sp + struct.unpack_from("<H", b, sp + 2)[0] + 4 * k)[0] for k in range(count)]
            names = []
            for o in offs:
                p = sp + strings_start + o
                if utf8:
                    n = b[p + 1]; names.append((bytes(b[p + 2:p + 2 + n]).decode(), p + 2, 1))
                else:
                    n = struct.unpack_from("<H", b, p)[0]; names.append((bytes(b[p + 2:p + 2 + 2 * n]).decode("utf-16le"), p + 2, 2))
            idx = {n: (k, p, w) for k, (n, p, w) in enumerate(names)}
            assert idx["attr"][0] == 0 and idx["anim"][0] == 3, ("unexpected type order", [n for n, _, _ in names[:6]])
            for name, (k, p, w) in (("anim", idx["attr"]), ("attr", idx["anim"])):
                enc = name.encode("utf-8" if w == 1 else "utf-16le")
                b[p:p + len(enc)] = enc
            q = pkg + struct.unpack_from("<H", b, pkg + 2)[0]
            while q < pkg + struct.unpack_from("<I", b, pkg + 4)[0]:
                t, hs, sz = struct.unpack_from("<HHI", b, q)
                if t in (0x0201, 0x0202) and b[q + 8] in (1, 4):
                    b[q + 8] = 5 - b[q + 8]
                q += sz
            return bytes(b[:pkg + hsize]) + swap_words(bytes(b[pkg + hsize:]))
        pos += size
    return bytes(b)

tmp = ap + ".tmp"
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, "w") as zout:
    for info in zin.infolist():
        data = zin.read(info.filename)
        if info.filename == "resources.arsc":
            data = patch_arsc(data)
        elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
            data = swap_words(data)
        zout.writestr(info, data)
os.replace(tmp, ap)
for d, _, fs in os.walk(gen):
    for f in fs:
        if f == "R.java":
            p = os.path.join(d, f); s = open(p).read()
            t = re.sub(r"0x7f0([14])([0-9a-fA-F]{4})", lambda m: "0x7f0" + ("4" if m.group(1) == "1" else "1") + m.group(2), s)
            if t != s: open(p, "w").write(t)
