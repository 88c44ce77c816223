/*
 * Seek map built from two parallel arrays, timesUs and positionsUs, which must have the same
 * length and be sorted for the index search to hold. A seek request finds an index by time and
 * returns one or two seek points. A position lookup finds an index in positionsUs and returns the
 * matching time. Every instance reports itself as seekable.
 */
package com.cyletec;

public final class IndexedSeekMap implements SeekMap {
    public final long durationUs;
    public final int frameCount;
    public final long[] positionsUs;
    public final long[] timesUs;
    public final long totalBytes;

    /**
     * The arrays are kept as given; changing them later changes the seek results.
     */
    public IndexedSeekMap(long[] jArr, long[] jArr2, long j, long j2, int i) {
        this.timesUs = jArr;
        this.positionsUs = jArr2;
        this.durationUs = j;
        this.totalBytes = j2;
        this.frameCount = i;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTotalBytes() {
        return this.totalBytes;
    }

    /**
     * Example: with timesUs {0, 1000, 2000} and an index of 1 found for j = 1500, time 1000 < 1500
     * and 1 is not the last index, so the result is the pair at 1000 and at 2000; an exact hit or
     * the last index gives the same point twice.
     */
    @Override
    public final SeekPoints getSeekPoints(long j) {
        long[] jArr = this.timesUs;
        int r = MathUtil.findIndex(jArr, j, true);
        long j2 = jArr[r];
        long[] jArr2 = this.positionsUs;
        TimedPosition timedPosition = new TimedPosition(j2, jArr2[r]);
        if (j2 < j) {
            long[] jArr3 = this.timesUs;
            if (r != jArr3.length - 1) {
                int i = r + 1;
                return new SeekPoints(timedPosition, new TimedPosition(jArr3[i], jArr2[i]));
            }
        }
        return new SeekPoints(timedPosition, timedPosition);
    }

    @Override
    public final long getTimeUs(long j) {
        // The index found in positionsUs is used directly in timesUs, which is why both arrays
        // must line up entry for entry.
        int r = MathUtil.findIndex(this.positionsUs, j, true);
        return this.timesUs[r];
    }

    @Override
    public final int getFrameCount() {
        return this.frameCount;
    }
}
