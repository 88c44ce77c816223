/*
 * Reassembles length-prefixed sections from chunks of a byte stream and hands each complete
 * section to a PacketConsumer. consume copies bytes into a reusable buffer: first a 3-byte header
 * that gives the section length, then the rest of the section, which may arrive over several
 * calls. After createTracks or seek, after a 255 start byte and after a failed checksum, input is
 * skipped until a chunk with flag bit 0 set points to a fresh section. A section whose header sets
 * the top bit must pass a CRC check and is delivered without its last 4 bytes.
 */
package com.cyletec;

public final class ElementaryStreamReader implements StreamParser {
    /**
     * Receives each complete section in the buffer, with the position at 0 and the limit at the
     * section's end.
     */
    public final PacketConsumer delegate;
    /**
     * Taken from the top bit of the second header byte. When it is set, the section ends in 4
     * checksum bytes, which are verified and then cut off.
     */
    public boolean isEncrypted;
    /**
     * Full section length, including the 3 header bytes.
     */
    public int payloadSize;
    /**
     * Starts at 32 bytes and grows only when a section is longer. The cap of 4098 is the largest
     * length the 12-bit length field plus 3 can give.
     */
    public final ParsableByteArray buffer = new ParsableByteArray(32);
    /**
     * Bytes of the current section copied so far. Below 3, the header is still incomplete.
     */
    public int headerBytes;
    /**
     * While true, input is dropped until a flagged chunk arrives.
     */
    public boolean needsSync;

    @Override
    public final void createTracks(OutputSink extractorOutput, SessionManager trackIdGenerator, IdSource idGenerator) {
        // createTracks must run before consume, since it initializes the delegate and sets the
        // first resync.
        this.delegate.init(extractorOutput, trackIdGenerator, idGenerator);
        this.needsSync = true;
    }

    @Override
    public final void consume(int flags, ParsableByteArray data) {
        int sectionStart;
        // Flag bit 0 means that the chunk begins with a one-byte offset to where a new section
        // starts.
        if ((flags & 1) != 0) {
            int pointerField = data.readUnsignedByte();
            sectionStart = data.position + pointerField;
        } else {
            sectionStart = -1;
        }
        // Out of sync, unflagged chunks are dropped whole. A flagged chunk jumps past the offset
        // to the new section and discards any partial one.
        if (this.needsSync) {
            if ((flags & 1) == 0) {
                return;
            }
            this.needsSync = false;
            data.setPosition(sectionStart);
            this.headerBytes = 0;
        }
        // A section may span chunks, so headerBytes carries the progress from one call to the
        // next.
        while (data.bytesLeft() > 0) {
            int bytesRead = this.headerBytes;
            ParsableByteArray sectionData = this.buffer;
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int tableId = data.readUnsignedByte();
                    // Peeks at the first byte without consuming it, so the header copy below still
                    // includes it.
                    data.setPosition(data.position - 1);
                    // A 255 byte where a section should begin ends the chunk, and parsing waits
                    // for the next flagged chunk.
                    if (tableId == 255) {
                        this.needsSync = true;
                        return;
                    }
                }
                // A chunk may end mid-header, so at most the missing header bytes are taken.
                int min = Math.min(data.bytesLeft(), 3 - this.headerBytes);
                data.readBytes(this.headerBytes, sectionData.data, min);
                int headerRead = this.headerBytes + min;
                this.headerBytes = headerRead;
                if (headerRead == 3) {
                    sectionData.setPosition(0);
                    sectionData.setLimit(3);
                    sectionData.skipBytes(1);
                    int firstByte = sectionData.readUnsignedByte();
                    int secondByte = sectionData.readUnsignedByte();
                    this.isEncrypted = (firstByte & 128) != 0;
                    // For example, header bytes 0x00, 0xB0, 0x0D give isEncrypted true and a
                    // length of 13 + 3 = 16.
                    int sectionLength = (secondByte | ((firstByte & 15) << 8)) + 3;
                    this.payloadSize = sectionLength;
                    byte[] bytes = sectionData.data;
                    if (bytes.length < sectionLength) {
                        int length = bytes.length;
                        // Grows to at least double the current size, within the 4098 cap. For
                        // example, a 32-byte buffer and a 40-byte section give 64.
                        sectionData.ensureCapacity(Math.min(4098, Math.max(sectionLength, length + length)));
                    }
                }
            } else {
                // Copies only up to the section's end. Any bytes left in the chunk start the next
                // section on the next pass.
                int min = Math.min(data.bytesLeft(), this.payloadSize - this.headerBytes);
                data.readBytes(this.headerBytes, sectionData.data, min);
                int totalRead = this.headerBytes + min;
                this.headerBytes = totalRead;
                int payloadSize = this.payloadSize;
                if (totalRead == payloadSize) {
                    if (this.isEncrypted) {
                        // Checksum over the whole section must be zero
                        if (MathUtil.crc32(0, payloadSize, sectionData.data, -1) != 0) {
                            // The section is dropped. headerBytes is reset when the next resync
                            // happens.
                            this.needsSync = true;
                            return;
                        } else {
                            // Excludes the 4 trailing checksum bytes from what the delegate reads.
                            sectionData.setLimit(this.payloadSize - 4);
                            sectionData.setPosition(0);
                            this.delegate.consume(sectionData);
                            // Resets the count so that the next byte is read as a new header.
                            this.headerBytes = 0;
                        }
                    } else {
                        sectionData.setLimit(payloadSize);
                        sectionData.setPosition(0);
                        this.delegate.consume(sectionData);
                        this.headerBytes = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void seek() {
        // Data after a seek is not aligned to a section, so parsing waits for the next flagged
        // chunk.
        this.needsSync = true;
    }

    public ElementaryStreamReader(PacketConsumer packetConsumer) {
        this.delegate = packetConsumer;
    }
}
