#!/usr/bin/env python3
"""SmartRefreshLayout 2.1.0 (io.github.scwang90) is compiled against the old Android support library.
This rewrites, in the class files of the folders given, the support-library class names it uses to
their AndroidX names (what Android's jetifier does), by rewriting the constant pool's UTF-8 entries."""
import os, struct, sys

MAP = [  # longest first
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
    ("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
    ("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
    ("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
    ("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/annotation/", "androidx/annotation/"),
]

def fix(data):
    if data[:4] != b"\xca\xfe\xba\xbe": return None
    n = struct.unpack_from(">H", data, 8)[0]
    pos, out, changed, i = 10, [data[:10]], False, 1
    while i < n:
        tag = data[pos]
        if tag == 1:
            ln = struct.unpack_from(">H", data, pos + 1)[0]
            s = data[pos + 3:pos + 3 + ln].decode("utf-8", "surrogatepass")
            t = s
            for a, b in MAP: t = t.replace(a, b)
            if t != s: changed = True
            enc = t.encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(enc)) + enc)
            pos += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size]); pos += size
            if tag in (5, 6): i += 1
        i += 1
    return b"".join(out) + data[pos:] if changed else None

for root in sys.argv[1:]:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".class"):
                p = os.path.join(d, f)
                new = fix(open(p, "rb").read())
                if new: open(p, "wb").write(new)
