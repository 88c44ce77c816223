package com.cyletec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library half of CaptionTrackParser (ExoPlayer's closed-caption descriptor parsing), moved out of it
 * as it stands; nothing in the app calls it, so this file stays out of the build.
 */
final class CaptionTrackParserLibrary {
    public final List entries;

    public CaptionTrackParserLibrary(List list) {
        this.entries = list;
    }

    /**
     * Returns entries unchanged unless a tag-134 descriptor is present; each tag-134 descriptor
     * replaces the result, so the last one wins.
     */
    public List parseCaptionFormats(DecodeJobFactory source) {
        ParsableByteArray parsableByteArray = new ParsableByteArray((byte[]) source.payload);
        List result = this.entries;
        while (parsableByteArray.bytesLeft() > 0) {
            int descriptorTag = parsableByteArray.readUnsignedByte();
            int descriptorLength = parsableByteArray.readUnsignedByte();
            // The end position is fixed before the body is read, so setPosition below skips any
            // bytes a descriptor holds beyond what is parsed. Example: position 10 with length 6
            // gives a next descriptor at 16.
            int nextDescriptorPosition = parsableByteArray.position + descriptorLength;
            if (descriptorTag == 134) {
                ArrayList arrayList = new ArrayList();
                result = arrayList;
                // Only the low 5 bits count, so at most 31 services are read.
                int serviceCount = parsableByteArray.readUnsignedByte() & 31;
                for (int i = 0; i < serviceCount; i++) {
                    String language = parsableByteArray.readString(3, StandardCharsets.UTF_8);
                    int captionType = parsableByteArray.readUnsignedByte();
                    // The high bit selects CEA-708; its channel is the low 6 bits (0 to 63).
                    // CEA-608 entries always get channel 1.
                    boolean isDigital = (captionType & 128) != 0;
                    int channel;
                    String mimeType;
                    if (isDigital) {
                        channel = captionType & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    byte flags = (byte) parsableByteArray.readUnsignedByte();
                    parsableByteArray.skipBytes(1);
                    List initData = null;
                    if (isDigital) {
                        byte[] unused = CeaUtil.BYTES;
                        // Only CEA-708 formats get init data: a single byte, 1 when bit 0x40 of
                        // the flags is set, else 0. CEA-608 formats keep null.
                        initData = Collections.singletonList((flags & 64) != 0 ? new byte[]{1} : new byte[]{0});
                    }
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.setMimeType(mimeType);
                    formatBuilder.language = language;
                    formatBuilder.channel = channel;
                    formatBuilder.initData = initData;
                    arrayList.add(new FormatHolder(formatBuilder));
                }
            }
            parsableByteArray.setPosition(nextDescriptorPosition);
        }
        return result;
    }
}
