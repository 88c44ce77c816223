/*
 * Maps between positions and times using two parallel tables, answering both directions with the
 * linear interpolation in interpolatePosition. A seek lookup clamps the requested time to
 * 0..durationUs, converts it, interpolates a position and returns that single point as both halves
 * of the result. The reverse lookup swaps the tables to interpolate a time for a position.
 */
package com.cyletec;

import android.util.Pair;

public final class SeekTableMap implements rrc {
    public final long[] positions;
    public final long[] timesMs;
    public final long durationUs;

    /**
     * positions and timesMs must be the same length, since indices found in one table are read
     * from the other; when durationUs is unset, timesMs must also be non-empty.
     */
    public SeekTableMap(long durationUs, long[] positions, long[] timesMs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // -9223372036854775807 marks an unset duration; fall back to the last table time
        if (durationUs != -9223372036854775807L) {
            this.durationUs = durationUs;
        } else {
            this.durationUs = eke.t(timesMs[timesMs.length - 1]);
        }
    }

    @Override
    public final boolean zzb() {
        return true;
    }

    @Override
    public final long zza() {
        return durationUs;
    }

    @Override
    public final koc b(long timeUs) {
        String ignored = eke.a;
        // Clamping first means a negative time is looked up as 0 and a time past the end as
        // durationUs.
        var interpolated = interpolatePosition(eke.s(Math.max(0L, Math.min(timeUs, durationUs))), timesMs, this.positions);
        var point = new qoc(eke.t(interpolated.first), interpolated.second);
        // The same point fills both slots, so callers never get two bracketing seek candidates.
        return new koc(point, point);
    }

    @Override
    public final int f() {
        return -2147483647;
    }

    @Override
    public final long g() {
        return -1L;
    }

    @Override
    public final long l(long position) {
        // Roles are swapped here: the position is searched in positions and the matching value
        // comes from timesMs.
        return eke.t(interpolatePosition(position, positions, timesMs).second);
    }

    /**
     * Linearly interpolates the second table at the given key of the first table.
     *
     * @return first: the matching key, second: the interpolated value
     */
    public static Pair<Long, Long> interpolatePosition(long timeMs, long[] timesMs, long[] positionsMs) {
        var index = eke.r(timesMs, timeMs, true);
        var timeMsAtIndex = timesMs[index];
        var positionMsAtIndex = positionsMs[index];
        var nextIdx = index + 1;
        // At the last entry there is no next point to interpolate toward, so that entry's own key
        // and value are returned rather than the requested key.
        if (nextIdx == timesMs.length) {
            return Pair.create(timeMsAtIndex, positionMsAtIndex);
        } else {
            long nextTimeMsAtIndex = timesMs[nextIdx];
            // Equal neighbouring keys would divide by zero, so the weight is 0. Example: keys 1000
            // and 2000 with values 0 and 500, queried at 1500, give weight 0.5, a span of 500 and
            // a result of 250.
            var weightBwNextAndCurrent = (nextTimeMsAtIndex == timeMsAtIndex) ? 0.0 : (((double) timeMs - timeMsAtIndex) / (nextTimeMsAtIndex - timeMsAtIndex));
            long positionBwCurrentAndNext = positionsMs[nextIdx] - positionMsAtIndex;
            // The cast truncates toward zero before the base value is added, so fractional results
            // round down for positive spans.
            long interpolatedPosition = (long) (weightBwNextAndCurrent * positionBwCurrentAndNext) + positionMsAtIndex;
            return Pair.create(timeMs, interpolatedPosition);
        }
    }
}
