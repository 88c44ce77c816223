/*
 * Writes blocks to an output sink: a one-byte header whose bits hold the data length and whose top
 * bit (128) marks trailing extras, then the data, then optionally an 8-byte timing record or a
 * marker record. A cursor (index, blockIndex, count) is moved by advance, and currentFlags and
 * writeBlock read the block at that cursor through currentBlock. currentBlock yields nothing until
 * started is true. reset clears the buffer fields and the cursor, and the constructor calls it
 * after handing the format holder to the output.
 */
package com.cyletec;

public final class BlockEncoder {
    public final BlockBuffer buffer;
    public final FormatHolder sink;
    public final SampleSink output;
    public final ByteArrayReader scratch;
    public final ByteArrayReader header;
    public final ByteArrayReader payload;
    public StateTable state;
    public StateRef stateHolder;
    public boolean started;
    public int blockIndex;
    public int index;
    public int bitCount;
    public int count;

    public BlockEncoder(SampleSink samplesource, StateTable table, StateRef bufferState, FormatHolder sink) {
        this.buffer = new BlockBuffer();
        this.scratch = new ByteArrayReader();
        this.header = new ByteArrayReader(1);
        this.payload = new ByteArrayReader();
        this.output = samplesource;
        this.state = table;
        this.stateHolder = bufferState;
        this.sink = sink;
        // The format is handed to the output only here, once per encoder.
        this.output.setFormat(this.sink);
        reset();
    }
    public final void reset() {
        this.buffer.size = 0;
        this.buffer.timestamp = 0;
        this.buffer.ready = false;
        this.buffer.hasMarkers = false;
        this.buffer.closed = false;
        this.buffer.override = null;
        this.index = 0;
        this.blockIndex = 0;
        this.count = 0;
        this.bitCount = 0;
        this.started = false;
    }
    /**
     * Before start, the flags come from state.counts at index; once started, they come from
     * buffer.flags as 0 or 1. Bit 0x40000000 is ORed in whenever currentBlock returns a block, so
     * a started position with flags[index] true and a valid block gives 0x40000001.
     */
    public final int currentFlags() {
        int flags;
        if (!this.started) {
            flags = this.state.counts[this.index];
        }
        else {
            flags = this.buffer.flags[this.index] ? 1 : 0;
        }
        if (currentBlock() != null) {
            flags |= 0x40000000;
        }
        return flags;
    }
    /**
     * Always moves index forward, and returns false before start. After start, count tracks the
     * position inside the current group: reaching buffer.counts[blockIndex] moves to the next
     * group, zeroes count and returns false, otherwise it returns true. With counts[0] = 3, three
     * calls return true, true, false.
     */
    public final boolean advance() {
        this.index++;
        if (!this.started) {
            return false;
        }
        this.count++;
        if (this.count == this.buffer.counts[this.blockIndex]) {
            this.blockIndex++;
            this.count = 0;
            return false;
        }
        return true;
    }
    /**
     * Returns the number of bytes appended to the output, or 0 when no valid current block exists.
     */
    public final int writeBlock(int timestampMs, int durationMs) {
        BlockInfo codecBlock = currentBlock();
        if (codecBlock == null) {
            return 0;
        }
        int dataLen = codecBlock.size;
        ByteArrayReader contentData;
        // A nonzero block size means the data is already in buffer.scratchBuffer. A size of zero
        // wraps the block's own byte array instead, and that array's length becomes dataLen.
        if (dataLen != 0) {
            contentData = buffer.scratchBuffer;
        }
        else {
            byte[] passthroughData = codecBlock.data;
            String info = CommonUtil.INFO;
            dataLen = passthroughData.length;
            contentData = payload;
            contentData.wrap(dataLen, passthroughData);
        }
        int position = index;
        int hasMarker;
        if (buffer.hasMarkers) {
            hasMarker = buffer.markers[position] ? 1 : 0;
        }
        else {
            hasMarker = 0;
        }
        boolean modifyByte;
        // Trailing extras are written only when the current position has a marker or durationMs is
        // nonzero.
        if (hasMarker == 0 && durationMs == 0) {
            modifyByte = false;
        }
        else {
            modifyByte = true;
        }
        // The header ORs dataLen with 128 when extras follow; dataLen 20 with extras gives 148
        // (0x94).
        int firstByte = dataLen | (modifyByte == false ? 0 : 128);
        header.data[0] = (byte) firstByte;
        header.setPosition(0);
        output.appendBytes(header, 1, 1);
        output.appendBytes(contentData, dataLen, 1);
        if (!modifyByte) {
            return dataLen + 1;
        }
        // Without a marker, an 8-byte record follows: fixed bytes 0, 1, 0, then the low byte of
        // durationMs, then timestampMs big-endian, so 0x01020304 is written as 01 02 03 04.
        if (hasMarker == 0) {
            scratch.ensureCapacity(8);
            byte[] baseBytes = scratch.data;
            baseBytes[0] = 0;
            baseBytes[1] = 1;
            baseBytes[2] = 0;
            baseBytes[3] = (byte) durationMs;
            baseBytes[4] = (byte) (timestampMs >> 24 & 0xFF);
            baseBytes[5] = (byte) (timestampMs >> 16 & 0xFF);
            baseBytes[6] = (byte) (timestampMs >> 8 & 0xFF);
            baseBytes[7] = (byte) (timestampMs & 0xFF);
            output.appendBytes(scratch, 8, 1);
            return dataLen + 1 + 8;
        }
        // With a marker, the record is taken from buffer.scratchBuffer. After reading the count,
        // the reader steps back two bytes so the copy starts at the count itself. The length is 6
        // bytes per marker plus 2, so 3 markers give 20.
        int headerLen = dataLen + 1;
        final ByteArrayReader markerData = buffer.scratchBuffer;
        int markerCount = markerData.readCount();
        markerData.skipBytes(-2);
        int markerLen = (markerCount * 6) + 2;
        contentData = markerData;
        // A nonzero durationMs is added to the 16-bit big-endian value at bytes 2 and 3 of a copy
        // in scratch, leaving the shared buffer untouched; 0x0010 plus 5 becomes 0x0015, and only
        // the low 16 bits of the sum are kept.
        if (durationMs != 0) {
            scratch.ensureCapacity(markerLen);
            byte[] durationBytes = scratch.data;
            markerData.readBytes(0, durationBytes, markerLen);
            markerCount = ((durationBytes[2] & 0xFF) << 8) | (durationBytes[3] & 0xFF);
            markerCount += durationMs;
            durationBytes[2] = (byte) (markerCount >> 8 & 0xFF);
            durationBytes[3] = (byte) (markerCount & 0xFF);
            contentData = scratch;
        }
        output.appendBytes(contentData, markerLen, 1);
        return headerLen + markerLen;
    }
    /**
     * Returns null until started. The buffer's override block takes precedence over
     * state.owner.blocks at the buffer's current state index, and a block is returned only when
     * its valid flag is set.
     */
    public final BlockInfo currentBlock() {
        if (started) {
            String info = CommonUtil.INFO;
            int stateIndex = buffer.currentState.index;
            BlockInfo block = buffer.override;
            if (block == null) {
                StateTranspose stateTranspose = state.owner;
                block = (stateTranspose.blocks[stateIndex]);
            }
            if (block != null) {
                if (block.valid) {
                    return block;
                }
            }
        }
        return null;
    }
}
