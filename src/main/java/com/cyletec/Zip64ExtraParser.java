/*
 * Handles one ZIP extra field per call, given its header ID and data size, and updates shared
 * holders from the source. A zip64 field (ID 1) replaces 32-bit sentinel sizes and the offset with
 * 64-bit values. An NTFS field (ID 10) is passed to NtfsExtraReader for its timestamps. Other IDs
 * read nothing here. A malformed field is logged and reported by returning null instead of Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class Zip64ExtraParser implements Function2 {
    public final BooleanHolder zip64Needed;
    public final long zip64ExtraSize;
    public final LongRef compressedSize;
    public final ByteSource source;
    public final LongRef uncompressedSize;
    public final LongRef localHeaderOffset;
    public final AnimationStateHolder ntfsMtime;
    public final AnimationStateHolder ntfsAtime;
    public final AnimationStateHolder ntfsCtime;

    public Zip64ExtraParser(BooleanHolder zip64Needed, long zip64ExtraSize, LongRef compressedSize, ByteSource source, LongRef uncompressedSize, LongRef localHeaderOffset, AnimationStateHolder ntfsMtime, AnimationStateHolder ntfsAtime, AnimationStateHolder ntfsCtime) {
        this.zip64Needed = zip64Needed;
        this.zip64ExtraSize = zip64ExtraSize;
        this.compressedSize = compressedSize;
        this.source = source;
        this.uncompressedSize = uncompressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.ntfsMtime = ntfsMtime;
        this.ntfsAtime = ntfsAtime;
        this.ntfsCtime = ntfsCtime;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int headerID = (Integer) p1;
        long dataSize = (Long) p2;
        ByteSource source = this.source;
        if (headerID != 1) {
            if (headerID == 10) {
                // An NTFS field starts with 4 reserved bytes, so anything shorter is rejected; the
                // remaining dataSize minus 4 bytes are parsed as sub-fields.
                if (dataSize < 4L) {
                    Logger4.error("bad zip: NTFS extra too short");
                    return null;
                }
                source.skip(4L);
                BundleUtils.readExtraFields(source, (int) (dataSize - 4L), new NtfsExtraReader(this.ntfsMtime, source, this.ntfsAtime, this.ntfsCtime));
            }
        } else {
            // zip64Needed also records that a zip64 field was seen, so a second one handled
            // through this parser is rejected.
            if (this.zip64Needed.value) {
                Logger4.error("bad zip: zip64 extra repeated");
                return null;
            }
            // The flag is set before the length check, so a field that is too short still counts
            // as seen.
            this.zip64Needed.value = true;
            // The field must hold at least zip64ExtraSize bytes.
            if (dataSize < this.zip64ExtraSize) {
                Logger4.error("bad zip: zip64 extra too short");
                return null;
            }
            // 0xFFFFFFFF marks a value that is stored in the zip64 extra field.
            long compressed = this.compressedSize.value;
            // Only values at the sentinel consume 8 bytes each, in the order compressed,
            // uncompressed, offset. If only the compressed size and the offset hold the sentinel,
            // two longs are read and uncompressedSize stays unchanged.
            this.compressedSize.value = compressed == 4294967295L ? source.readLongLe() : compressed;
            this.uncompressedSize.value = this.uncompressedSize.value == 4294967295L ? source.readLongLe() : this.uncompressedSize.value;
            this.localHeaderOffset.value = this.localHeaderOffset.value == 4294967295L ? source.readLongLe() : this.localHeaderOffset.value;
        }
        return Unit.INSTANCE;
    }
}
