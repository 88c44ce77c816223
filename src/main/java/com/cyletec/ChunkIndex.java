/*
 * Seek table built from parallel arrays that give each chunk's byte size, byte offset, duration
 * and start time in microseconds. getSeekPoints takes the floor index of the requested time in
 * timesUs. It returns that chunk alone, or that chunk paired with the next one when the time lies
 * after its start. The total duration is the last chunk's start time plus its duration.
 */
package com.cyletec;

import java.util.Arrays;

public final class ChunkIndex implements SeekableMap {
    public final int length;
    public final long[] offsets;
    public final int[] sizes;
    public final long totalDurationUs;
    public final long[] durationsUs;
    public final long[] timesUs;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        long[] jArr = this.timesUs;
        int floorIndex = MathUtil.floorIndex(jArr, j, true);
        long j2 = jArr[floorIndex];
        long[] jArr2 = this.offsets;
        TimedPosition timedPosition = new TimedPosition(j2, jArr2[floorIndex]);
        // A start at or after the request, or the last chunk, gives one point. Example: times [0,
        // 1000, 2000] and a request of 1500 give floor index 1, so the points are 1000 and 2000.
        if (j2 >= j || floorIndex == this.length - 1) {
            return new SeekPoints(timedPosition, timedPosition);
        }
        int i = floorIndex + 1;
        return new SeekPoints(timedPosition, new TimedPosition(jArr[i], jArr2[i]));
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.sizes);
        String arrays2 = Arrays.toString(this.offsets);
        String arrays3 = Arrays.toString(this.timesUs);
        String arrays4 = Arrays.toString(this.durationsUs);
        int i = this.length;
        // Presizes the builder to the combined length of the fixed labels and each value's text.
        int capacity = String.valueOf(i).length() + 26 + String.valueOf(arrays).length() + 10 + String.valueOf(arrays2).length() + 9 + String.valueOf(arrays3).length() + 14 + String.valueOf(arrays4).length();
        StringBuilder sb = new StringBuilder(capacity + 1);
        sb.append("ChunkIndex(length=");
        sb.append(i);
        sb.append(", sizes=");
        sb.append(arrays);
        StringBuilders.appendAll(sb, ", offsets=", arrays2, ", timeUs=", arrays3);
        return BundleUtils.appendAndBuild(sb, ", durationsUs=", arrays4, ")");
    }

    public ChunkIndex(int[] iArr, long[] jArr, long[] jArr2, long[] jArr3) {
        this.sizes = iArr;
        this.offsets = jArr;
        this.durationsUs = jArr2;
        this.timesUs = jArr3;
        // The length comes from sizes alone. The other three arrays are indexed with it, so they
        // must be at least that long.
        int length2 = iArr.length;
        this.length = length2;
        int i = length2 - 1;
        // Empty arrays give a duration of 0. Example: a last start of 9000 and a last duration of
        // 1000 give 10000.
        if (length2 > 0) {
            this.totalDurationUs = jArr2[i] + jArr3[i];
        } else {
            this.totalDurationUs = 0;
        }
    }
}
