#!/usr/bin/env python3
"""Makes the unpacked library res/ folders compile with Debian's aapt v1 against the API 29
framework-res.apk. Edits the copies under target/aar/*/res in place; prints what it changed.

usage: resfilter.py FRAMEWORK_APK AAR_DIR...
"""
import os, re, subprocess, sys

def framework_public(apk):
    """type/name pairs that framework-res makes public (flag bit 30)."""
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    pub = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)', out):
        if int(m.group(3), 16) & 0x40000000:
            pub.add((m.group(1), m.group(2)))
    return pub

def xml_files(res):
    for d in sorted(os.listdir(res)):
        p = os.path.join(res, d)
        if os.path.isdir(p):
            for f in sorted(os.listdir(p)):
                if f.endswith('.xml'):
                    yield d, os.path.join(p, f)

def main():
    pub = framework_public(sys.argv[1])
    attrs = {n for t, n in pub if t == 'attr'}

    def known_ref(m):
        t, n = m.group(1), m.group(2)
        return (t, n) in pub

    ref = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')
    for lib in sys.argv[2:]:
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res):
            continue
        counts = {}
        def hit(rule, n=1):
            counts[rule] = counts.get(rule, 0) + n
        files = list(xml_files(res))
        texts = {p: open(p, encoding='utf-8').read() for _, p in files}
        # macros: inline, then drop
        macros = {}
        for d, p in files:
            if d.startswith('values'):
                for m in re.finditer(r'<macro name="([\w.]+)">(.*?)</macro>', texts[p], re.S):
                    macros[m.group(1)] = m.group(2).strip()
        for d, p in files:
            t = texts[p]
            if macros:
                t, n = re.subn(r'<macro name="[\w.]+">.*?</macro>\s*', '', t, flags=re.S)
                hit('macro dropped', n)
                for _ in range(3):
                    t, n = re.subn(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
                    hit('macro inlined', n)
            if d.startswith('values'):
                t, n = re.subn(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                hit('id tag', n)
                t, n = re.subn(r'<dimen name="([\w.]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
                hit('percent dimen', n)

                def styleable(m):
                    body = m.group(0)
                    def attr(a):
                        attrs_text = a.group(1)
                        name = re.search(r'name="([\w:]+)"', attrs_text).group(1)
                        fmt = re.search(r'\s*format="[^"]*"', attrs_text)
                        if name.startswith('android:'):
                            if name[8:] not in attrs:
                                hit('unknown android attr renamed')
                                f = fmt.group(0) if fmt else ' format="reference|color|float|integer|dimension|string|boolean"'
                                return '<attr name="android_%s"%s' % (name[8:], f)
                            if fmt:
                                hit('format dropped')
                            return '<attr name="%s"' % name
                        return a.group(0)
                    return re.sub(r'<attr((?:\s+\w+="[^"]*")+)', attr, body)
                t = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, t, flags=re.S)

                def item(m):
                    name, val = m.group(1), m.group(2)
                    if name.startswith('android:') and name[8:] not in attrs:
                        hit('style item dropped')
                        return ''
                    if val is not None:
                        r = ref.search(val)
                        if r and r.group(1) and not known_ref(r):
                            if r.group(1) == 'color':
                                hit('system colour')
                                return m.group(0).replace(r.group(0), '#FF808080')
                            hit('style item dropped')
                            return ''
                    return m.group(0)
                t = re.sub(r'<item name="([\w:.]+)"\s*>(.*?)</item>', item, t, flags=re.S)
                t, n = re.subn(r'@android:color/system_\w+', '#FF808080', t)
                hit('system colour', n)
            else:
                t, n = re.subn(r'"@id/', '"@+id/', t)
                hit('@id to @+id', n)
                t, n = re.subn(r'\s+android:lStar="[^"]*"', '', t)
                hit('lStar dropped', n)
                t, n = re.subn(r'@android:color/system_\w+', '#FF808080', t)
                hit('system colour', n)

                def xattr(m):
                    if m.group(1) not in attrs:
                        hit('unknown android xml attr dropped')
                        return ''
                    return m.group(0)
                t = re.sub(r'\s+android:(\w+)="[^"]*"', xattr, t)
            if t != texts[p]:
                open(p, 'w', encoding='utf-8').write(t)
        if any(counts.values()):
            print('resfilter %s: %s' % (os.path.basename(lib), ', '.join('%s %d' % kv for kv in sorted(counts.items()) if kv[1])))

if __name__ == '__main__':
    main()
