/*
 * Finds seek points in a framed stream by peeking byte by byte for a two-byte big-endian sync
 * marker. TripRecordReader.checkFrameHeader then validates each candidate against the
 * StreamMetadata. searchPosition leaves the peek position at the matched frame and returns its
 * sample number, or totalSamples when it reaches the end. searchForTimestamp runs two back-to-back
 * searches and compares the two sample numbers with the target to decide which side of the target
 * the current position lies on.
 */
package com.cyletec;

import java.io.IOException;
import java.nio.ByteOrder;

public final class SeekPointFinder implements TimestampSeeker {
    public final StreamMetadata frameIndex;
    public final LongHolder result;
    /**
     * Compared with the first two peeked bytes, read big-endian.
     */
    public final int marker;

    public SeekPointFinder(StreamMetadata frameIndex, int marker) {
        this.frameIndex = frameIndex;
        this.marker = marker;
        this.result = new LongHolder();
    }

    // Scans forward for the next frame header matching the marker and returns its sample number
    public final long searchPosition(ExtractorInput input) throws IOException {
        // The scan stops 6 bytes before the end of the input.
        while (input.getPeekPosition() < input.getLength() + -6L) {
            long m = input.getPeekPosition();
            // 17 bytes: the 2 marker bytes plus up to 15 header bytes.
            ParsableByteArray parsableByteArray = new ParsableByteArray(17);
            byte[] bytes = parsableByteArray.data;
            int read = 0;
            input.peekFully(0, bytes, 2);
            if (parsableByteArray.peekChar(0, ByteOrder.BIG_ENDIAN) == this.marker) {
                bytes = parsableByteArray.data;
                int count;
                // Peeks until 15 header bytes are read or the input ends. read holds the number
                // obtained, and the limit becomes read + 2.
                for (; read < 15; read += count) {
                    count = input.peek(read + 2, bytes, 15 - read);
                    if (count == -1) {
                        break;
                    }
                }
                int i = read + 2;
                parsableByteArray.setLimit(i);
                // Rewinds the peek position to the candidate's start m, so the step below moves
                // exactly one byte past it.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (m - input.getPosition()));
                // On a match, result.value holds the frame's sample number and the peek position
                // stays at the frame's start.
                if (TripRecordReader.checkFrameHeader(parsableByteArray, this.frameIndex, this.marker, this.result)) {
                    break;
                }
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (m - input.getPosition()));
            }
            input.advancePeekPosition(1);
        }
        // Reaching the end moves the peek position to the end of input, and the whole stream's
        // sample count is returned.
        if (input.getPeekPosition() >= input.getLength() + -6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return this.frameIndex.totalSamples;
        }
        return this.result.value;
    }

    @Override
    public final TimeResult searchForTimestamp(ExtractorInput extractorInput, long l) throws IOException {
        long o = extractorInput.getPosition();
        long searchPosition = this.searchPosition(extractorInput);
        long m = extractorInput.getPeekPosition();
        // Skips at least 6 bytes, or minFrameSize if larger, so the second search finds the
        // following frame and not the same one.
        extractorInput.advancePeekPosition(Math.max(6, this.frameIndex.minFrameSize));
        long searchPosition2 = this.searchPosition(extractorInput);
        long m2 = extractorInput.getPeekPosition();
        // Example: frames at samples 1000 and 2000 with target 1500 give code 0 at offset m.
        // Target 2500 gives -2 with sample 2000 at m2. Target 500 gives -1 with sample 1000 at the
        // start position o.
        if (searchPosition <= l && searchPosition2 > l) {
            return new TimeResult(0, -9223372036854775807L, m);
        } else if (searchPosition2 <= l) {
            return new TimeResult(-2, searchPosition2, m2);
        } else {
            return new TimeResult(-1, searchPosition, o);
        }
    }
}
