"""Writes R.java for each AAR's package, with the names that the AAR's R.txt lists and the ids
that aapt gave them in the app's R.txt (what the Android Gradle plugin does for libraries).
A styleable is rebuilt from the AAR's own list of attributes: the framework ids that its R.txt
gives, the app's ids for the others, sorted, so that attributes newer than the framework aapt links
against keep their index."""
import collections, os, re, sys

aars, app_symbols, out = sys.argv[1], sys.argv[2], sys.argv[3]
ids = {}
for line in open(app_symbols):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, value)


def styleables(symbols):
    """{styleable: [(attr field, id)]} from an AAR's R.txt, in its index order"""
    result, current, values = {}, None, []
    for line in open(symbols):
        parts = line.split(' ', 3)
        if parts[0] == 'int[]' and parts[1] == 'styleable':
            current = parts[2]
            values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', parts[3])]
            result[current] = []
        elif parts[0] == 'int' and parts[1] == 'styleable' and current and parts[2].startswith(current + '_'):
            field = parts[2][len(current) + 1:]
            index = int(parts[3])
            if field.startswith('android_'):
                attr = values[index]
            elif ('attr', field) in ids:
                attr = int(ids[('attr', field)][1], 16)
            else:
                continue
            result[current].append((field, attr))
    return result


packages = collections.defaultdict(lambda: collections.defaultdict(dict))
for name in sorted(os.listdir(aars)):
    symbols, manifest = os.path.join(aars, name, 'R.txt'), os.path.join(aars, name, 'AndroidManifest.xml')
    if not os.path.isfile(symbols) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    types = packages[package]
    for line in open(symbols):
        parts = line.split()
        if len(parts) >= 3 and parts[1] != 'styleable' and (parts[1], parts[2]) in ids:
            types[parts[1]][parts[2]] = ('int', ids[(parts[1], parts[2])][1])
    for styleable, attrs in styleables(symbols).items():
        attrs = sorted(attrs, key=lambda a: a[1])
        types['styleable'][styleable] = ('int[]', '{ %s }' % ', '.join('0x%08x' % a for _, a in attrs))
        for index, (field, _) in enumerate(attrs):
            types['styleable'][styleable + '_' + field] = ('int', str(index))
for package, types in packages.items():
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('    public static final class %s {' % typ)
        for field in sorted(types[typ]):
            kind, value = types[typ][field]
            lines.append('        public static final %s %s = %s;' % (kind, field, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')
