/*
 * Ogg payload reader for Opus. It recognizes the identification and comment header packets by
 * their eight-byte magic and builds the track format from the first. It then merges Vorbis-style
 * comment metadata from the second into that format. Granule counts come from each packet's
 * duration and the sample rate.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends OggPayloadReader {
    // ASCII "OpusHead"
    public static final byte[] headMagic = {79, 112, 117, 115, 72, 101, 97, 100};
    // ASCII "OpusTags"
    public static final byte[] tagsMagic = {79, 112, 117, 115, 84, 97, 103, 115};
    /**
     * Ensures the comment header is applied once; only reset(true) clears it.
     */
    public boolean tagsParsed;

    /**
     * Compares the next eight bytes with magic without consuming them, because the position is
     * saved and restored. Packets with fewer than eight bytes left never match.
     */
    public static boolean matchesMagic(PacketBuffer packet, byte[] magic) {
        if (packet.bytesLeft() < 8) {
            return false;
        }
        int pos = packet.position;
        byte[] head = new byte[8];
        packet.readBytes(0, head, 8);
        packet.setPosition(pos);
        return Arrays.equals(head, magic);
    }

    @Override
    public final void reset(boolean resetHeaders) {
        super.reset(resetHeaders);
        if (resetHeaders) {
            this.tagsParsed = false;
        }
    }

    @Override
    public final long getGranuleCount(PacketBuffer data) {
        byte[] packetBuffer = data.data;
        byte packetByte0 = packetBuffer[0];
        byte packetByte1 = packetBuffer.length > 1 ? packetBuffer[1] : (byte) 0;
        long value = OpusPackets.getPacketDurationUs(packetByte0, packetByte1);
        // Converts microseconds to samples: a 20000 µs packet at 48000 Hz gives 48000 * 20000 /
        // 1000000 = 960.
        return sampleRate * value / 1000000L;
    }

    @Override
    public final boolean readHeaders(PacketBuffer packet, long position, ReaderSetup setup) throws MediaParseException {
        if (matchesMagic(packet, headMagic)) {
            byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
            // Byte 9 of the identification header holds the channel count, read unsigned.
            int channelCount = headerData[9] & 255;
            ArrayList<byte[]> initializationData = OpusPackets.buildInitializationData(headerData);
            TrackFormat format = (TrackFormat) setup.format;
            // An existing format is kept as is; only a missing one is built, always with a 48000
            // Hz rate.
            if (format == null) {
                TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.setContainerMimeType("audio/ogg");
                builder.setSampleMimeType("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = initializationData;
                setup.format = new TrackFormat(builder);
                return true;
            }
            return true;
        }
        // A packet matching neither magic ends header reading with false; the format must already
        // exist by then.
        if (!matchesMagic(packet, tagsMagic)) {
            ((TrackFormat) setup.format).getClass();
            return false;
        }
        ((TrackFormat) setup.format).getClass();
        if (!this.tagsParsed) {
            this.tagsParsed = true;
            // Moves past the OpusTags magic so comment parsing starts right after it.
            packet.skipBytes(8);
            MetadataBundle metadata = VorbisComments.parse(ListUtils.copyOf((String[]) VorbisHeaders.readCommentHeader(packet, false, false).comments));
            if (metadata != null) {
                TrackFormat format2 = (TrackFormat) setup.format;
                format2.getClass();
                TrackFormatBuilder builder2 = new TrackFormatBuilder(format2);
                builder2.metadata = metadata.copyWithEntriesFrom(((TrackFormat) setup.format).metadata);
                setup.format = new TrackFormat(builder2);
                return true;
            }
        }
        return true;
    }
}
