"""Copies each AAR's res/ into target/aar-res/<aar>/ in the form that Debian's aapt (v1) reads:
aapt2 syntax that it lacks is written the aapt1 way (<id> tags, <macro> values inlined, android
attributes redeclared with a format, ids named before they are declared,
fractions as dimens), and android attributes that the framework aapt links
against doesn't know are left out.."""
import os, re, shutil, sys

aars, out, framework_attrs = sys.argv[1], sys.argv[2], sys.argv[3]
known = set(open(framework_attrs).read().split())


def unknown(name):
    return name not in known


for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    if not os.path.isdir(res):
        continue
    dest = os.path.join(out, name)
    if os.path.isdir(dest):
        continue
    # resources for API levels past the framework that aapt links against stay out
    shutil.copytree(res, dest, ignore=lambda d, names: [n for n in names if re.search(r'-v(3\d)\b', n)])
    macros = {}
    values = os.path.join(dest, 'values', 'values.xml')
    if os.path.exists(values):
        text = open(values, encoding='utf-8').read()
        macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for root, _, files in os.walk(dest):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
            new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'\s*<attr name="android:([^"]+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'\s*<item name="android:([^"]+)"[^>]*>[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
