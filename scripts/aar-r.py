"""Writes R.java for each AAR's package, with the names that the AAR's R.txt lists and the ids
that aapt gave them in the app's R.txt (what the Android Gradle plugin does for libraries)."""
import collections, os, re, sys

aars, app_symbols, out = sys.argv[1], sys.argv[2], sys.argv[3]
ids = {}
for line in open(app_symbols):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, value)
packages = collections.defaultdict(lambda: collections.defaultdict(set))
for name in sorted(os.listdir(aars)):
    symbols, manifest = os.path.join(aars, name, 'R.txt'), os.path.join(aars, name, 'AndroidManifest.xml')
    if not os.path.isfile(symbols) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    for line in open(symbols):
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in ids:
            packages[package][parts[1]].add(parts[2])
for package, types in packages.items():
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('    public static final class %s {' % typ)
        for field in sorted(types[typ]):
            kind, value = ids[(typ, field)]
            if kind == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (field, value))
            else:
                lines.append('        public static final int %s = %s;' % (field, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')
