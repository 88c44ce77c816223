/*
 * Maps playback times to byte positions by linear interpolation over a Timeline whose total
 * granules span the bytes from start to end, and derives the duration from the granule count and
 * sample rate.
 */
package com.cyletec;

import java.math.BigInteger;

public final class TimeSegmentSeekMap implements UnboundedSeekMap {
    public final Timeline timeline;

    public TimeSegmentSeekMap(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final long getDurationUs() {
        Timeline timeline = this.timeline;
        // For example, 480000 granules at a sample rate of 48000 give 10000000 us.
        return (timeline.totalGranules * 1000000) / timeline.source.sampleRate;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        Timeline timeline = this.timeline;
        long end = timeline.end;
        long start = timeline.start;
        // Converts the time to granules, then scales by the byte span over total granules in
        // BigInteger, so that product cannot overflow a long; e.g. start 0, end 1000000, 480000
        // granules, rate 48000 and timeUs 5000000 give position 500000, then 470000 after
        // clamping.
        long position = BigInteger.valueOf((timeline.source.sampleRate * timeUs) / 1000000).multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(timeline.totalGranules)).longValue() + start;
        String str = MathUtil.NAME;
        // Seek slightly before the estimated position, clamped to the data range
        long clampedPosition = Math.max(start, Math.min(position + (-30000), end - 1));
        SeekPoint seekPoint = new SeekPoint(timeUs, clampedPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
