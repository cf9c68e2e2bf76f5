#!/usr/bin/env python3
# Run from the project root after adding resources. Writes src/main/res/values/public.xml: the committed R.java's id for each resource that res/ defines
import re, subprocess, os, glob
rj = subprocess.run(["git","show","829a860:src/main/java/com/galrovex/hwkj/R.java"],capture_output=True,text=True).stdout
ids = {}; cur=None
for l in rj.splitlines():
    m = re.search(r'class (\w+) \{', l)
    if m: cur = m.group(1); continue
    m = re.search(r'int (\w+) =\s*(0x[0-9a-fA-F]+)', l)
    if m and cur: ids[(cur, m.group(1))] = m.group(2)
have = set()
res = "src/main/res"
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if t == 'values':
            if f == 'public.xml': continue
            s = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<(string|color|dimen|style|attr|array|string-array|integer|bool|declare-styleable|item)\s+[^>]*?name="([^"]+)"(?:[^>]*?type="(\w+)")?', s):
                kind = m.group(1)
                if kind == 'item': kind = m.group(3) or 'item'
                if kind in ('string-array','integer-array'): kind = 'array'
                # attrs stay unpinned: aapt 1 wants attr as the first type, and pinning it at 0x7f03 lets AAR types take the first slot
                if kind in ('declare-styleable', 'attr'): continue
                have.add((kind, m.group(2).replace('.', '_'), m.group(2)))
        else:
            name = f.split('.')[0]
            have.add((t, name, name))
            if t == 'layout' or t == 'menu':
                s = open(p, encoding='utf-8').read()
                for m in re.finditer(r'@\+id/(\w+)', s): have.add(('id', m.group(1), m.group(1)))
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- the ids that the first commit\'s R.java gave these resources (numeric ids in the code keep their values) -->', '<resources>']
for (t, jn, n) in sorted(have):
    # anim/animator sat at types 0x01/0x02 before attr; aapt 1 needs attr as the first type, so they stay unpinned
    if (t, jn) in ids and t not in ('anim', 'animator'):
        out.append(f'    <public type="{t}" name="{n}" id="{ids[(t, jn)]}"/>')
out.append('</resources>')
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
print(len(out) - 4, 'public ids')
