#!/usr/bin/env python3
"""Writes one R.java per library package: the names from each AAR's R.txt, the values from the
app's merged R.txt that aapt wrote. Fields are non-final, like aapt's --non-constant-id output.

usage: library-r.py MERGED_R_TXT OUT_DIR AAR_DIR...
"""
import os, re, sys

def read_rtxt(path):
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table

def main():
    merged = read_rtxt(sys.argv[1])
    out, app = sys.argv[2], None
    done = set()
    for lib in sys.argv[3:]:
        rtxt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        types, missing = {}, 0
        for (t, name) in read_rtxt(rtxt):
            if (t, name) in merged:
                types.setdefault(t, []).append((name,) + merged[(t, name)])
            else:
                missing += 1
        if not types:
            continue
        d = os.path.join(out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for t in sorted(types):
                f.write('  public static final class %s {\n' % t)
                for name, jtype, value in types[t]:
                    f.write('    public static %s %s = %s;\n' % (jtype, name, value))
                f.write('  }\n')
            f.write('}\n')
        if missing:
            print('library-r %s: %d symbols not in the merged table' % (pkg, missing))

if __name__ == '__main__':
    main()
