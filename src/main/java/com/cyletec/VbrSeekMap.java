/*
 * Maps between time and byte position for a stream using a table indexed by percent of duration
 * (entries 0 to 99), whose values are byte offsets scaled so that 256 equals dataSize. Without a
 * table the stream is unseekable: seeks go to the first frame, and every position maps to time
 * zero. getSeekPoints interpolates table values for a given time, and getTimeUsForPosition inverts
 * that through a table search.
 */
package com.cyletec;

import java.util.Objects;

public final class VbrSeekMap implements SeekMap {
    public final long dataStart;
    public final int firstFrameOffset;
    public final long durationUs;
    public final int frameCount;
    public final long dataSize;
    public final long[] seekTable;
    public final long endPosition;

    public VbrSeekMap(long dataStart, int firstFrameOffset, long durationUs, int frameCount, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        this.frameCount = frameCount;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 marks an unknown length and carries over to endPosition as -1.
        this.endPosition = dataSize != -1 ? dataStart + dataSize : -1L;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPoint seekPoint = new SeekPoint(0L, this.dataStart + this.firstFrameOffset);
            return new SeekPoints(seekPoint, seekPoint);
        }
        String str = MathUtil.NAME;
        // For example, durationUs 10000000 and timeUs 2550000 give d = 25.5; with table[25] = 60
        // and table[26] = 68, d2 = 60 + 8 * 0.5 = 64, so dataSize 1000000 gives an offset of
        // 250000.
        long clampedTimeUs = Math.max(0L, Math.min(timeUs, this.durationUs));
        double d = (clampedTimeUs * 100.0) / this.durationUs;
        double d2 = 0.0d;
        if (!(d <= 0.0d)) {
            if (d >= 100.0d) {
                d2 = 256.0d;
            } else {
                int i = (int) d;
                long[] table = this.seekTable;
                Objects.requireNonNull(table);
                double d3 = table[i];
                // Index 99 interpolates toward 256, the end of the data, because no entry follows
                // it.
                d2 = (((i == 99 ? 256.0d : table[i + 1]) - d3) * (d - i)) + d3;
            }
        }
        // Clamps the byte offset to the range firstFrameOffset to dataSize - 1 before adding
        // dataStart, so a seek never lands before the first frame or past the last byte.
        long position = this.dataStart + Math.max(this.firstFrameOffset, Math.min((long) Math.round((d2 / 256.0d) * this.dataSize), this.dataSize - 1));
        SeekPoint seekPoint2 = new SeekPoint(clampedTimeUs, position);
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final int getFrameCount() {
        return this.frameCount;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getEndPosition() {
        return this.endPosition;
    }

    @Override
    public final long getTimeUsForPosition(long position) {
        if (!isSeekable()) {
            return 0L;
        }
        long offset = position - this.dataStart;
        if (offset <= this.firstFrameOffset) {
            return 0L;
        }
        long[] table = this.seekTable;
        Objects.requireNonNull(table);
        double d = (offset * 256.0d) / this.dataSize;
        int index = MathUtil.binarySearchFloor(table, (long) d, true);
        long lowerTimeUs = (index * this.durationUs) / 100;
        long lowerValue = table[index];
        int nextIndex = index + 1;
        long upperTimeUs = (this.durationUs * nextIndex) / 100;
        long upperValue = index == 99 ? 256L : table[nextIndex];
        // When both neighbouring table values are equal, the fraction is taken as 0, which avoids
        // division by zero and returns the lower time.
        return Math.round((lowerValue == upperValue ? 0.0d : (d - lowerValue) / (upperValue - lowerValue)) * (upperTimeUs - lowerTimeUs)) + lowerTimeUs;
    }
}
