"""Gives resource types the ids that public.xml pins where Debian's aapt (v1) can't: that aapt
wants attr as the package's first type (0x01). Before aapt, the public.xml that aapt reads gets
attr's type id and 0x01 swapped; after it, this swaps them back in the resource package
(resources.arsc and every compiled XML in it) and in the generated R.txt and R.java files.
Usage: res-type-ids.py public.xml aapt-public.xml
       res-type-ids.py --back public.xml resources.ap_ R.txt R-dir"""
import os, re, struct, sys, zipfile

back = sys.argv[1] == '--back'
args = sys.argv[2:] if back else sys.argv[1:]
public = open(args[0], encoding='utf-8').read()
attr_ids = {int(m.group(1), 16) >> 16 & 0xff
            for m in re.finditer(r'<public[^>]*type="attr"[^>]*id="(0x[0-9a-fA-F]{8})"', public)}
first, other = 0x01, (attr_ids.pop() if len(attr_ids) == 1 else 0x01)
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t == first:
            return (v & 0xff00ffff) | (other << 16)
        if t == other:
            return (v & 0xff00ffff) | (first << 16)
    return v


def swap_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, swap_id(v))


def swap_value(buf, off):
    """A Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if buf[off + 3] in REF_TYPES:
        swap_u32(buf, off + 4)


def swap_type_byte(buf, off):
    if buf[off] == first:
        buf[off] = other
    elif buf[off] == other:
        buf[off] = first


def chunks(buf, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, ctype, hsize, size
        start += size


def fix_type(buf, off, hsize, size):
    swap_type_byte(buf, off + 8)
    flags = buf[off + 9]
    count, entries_start = struct.unpack_from('<II', buf, off + 12)
    offsets = []
    for i in range(count):
        if flags & 0x01:  # sparse: (uint16 index, uint16 offset/4)
            offsets.append(struct.unpack_from('<H', buf, off + hsize + 4 * i + 2)[0] * 4)
        else:
            o = struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
            if o != 0xffffffff:
                offsets.append(o)
    for o in offsets:
        e = off + entries_start + o
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # complex: parent, count, then ResTable_map entries
            swap_u32(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                swap_u32(buf, m)
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def fix_table(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for off, ctype, ch, csize in chunks(buf, hsize, size):
        if ctype != 0x0200:
            continue
        type_strings = struct.unpack_from('<I', buf, off + 8 + 4 + 256)[0]
        for coff, ct, chs, cs in chunks(buf, off + ch, off + csize):
            if coff == off + type_strings:  # the type names, one per type id: swap two offsets
                a, b = coff + chs + 4 * (first - 1), coff + chs + 4 * (other - 1)
                va, vb = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
                struct.pack_into('<I', buf, a, vb)
                struct.pack_into('<I', buf, b, va)
            elif ct == 0x0202:  # type spec
                swap_type_byte(buf, coff + 8)
            elif ct == 0x0201:
                fix_type(buf, coff, chs, cs)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    if ctype != 0x0003:
        return data
    for off, ct, ch, cs in chunks(buf, hsize, size):
        if ct == 0x0180:  # resource map: one attribute id per name
            for p in range(off + ch, off + cs, 4):
                swap_u32(buf, p)
        elif ct == 0x0102:  # start element
            ext = off + ch
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ct == 0x0104:  # cdata
            swap_value(buf, off + ch + 4)
    return bytes(buf)


pattern = re.compile(r'0x7f([0-9a-f]{2})([0-9a-f]{4})', re.I)


def fix_text(text):
    return pattern.sub(lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), text)


if not back:
    open(args[1], 'w', encoding='utf-8').write(fix_text(public))
    sys.exit(0)
if first == other:
    sys.exit(0)
apk, symbols, rdir = args[1:4]
tmp = apk + '.tmp'
with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for info in zin.infolist():
        data = zin.read(info)
        if info.filename == 'resources.arsc':
            data = fix_table(data)
        elif info.filename.endswith('.xml'):
            data = fix_xml(data)
        zout.writestr(info, data)
os.replace(tmp, apk)

paths = [symbols] + [os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs if f == 'R.java']
for path in paths:
    text = open(path).read()
    new = fix_text(text)
    if new != text:
        open(path, 'w').write(new)
