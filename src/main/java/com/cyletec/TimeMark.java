/*
 * Wraps one long clock reading. Equality and hashing use the reading directly, while ordering
 * takes the sign of differenceNanos between two readings.
 */
package com.cyletec;
import kotlin.time.DurationUnit;

public final class TimeMark implements Comparable {

    public final long reading;

    public TimeMark(long j) {
        reading = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TimeMark) && reading == ((TimeMark) obj).reading;
    }

    @Override
    public final int hashCode() {
        long j = reading;
        // Folds the high 32 bits into the low 32 bits, matching Long.hashCode.
        return (int) ((j >> 32) ^ j);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + reading + ")";
    }

    /**
     * The test (1 | (x - 1)) == Long.MAX_VALUE holds only for Long.MAX_VALUE and Long.MIN_VALUE,
     * and these are treated as infinite readings. If the second reading is infinite, equal
     * readings give 0 and unequal ones a saturated value from the second. An infinite first
     * reading saturates from the first. Otherwise the readings are subtracted in nanoseconds.
     */
    public static final long differenceNanos(long j, long j2) {
        int i = ElapsedClock.DEFAULT_FLAGS;
        DurationUnit sourceUnit = DurationUnit.NANOSECONDS;
        if ((1 | (j2 - 1)) == Long.MAX_VALUE) {
            if (j == j2) {
                DurationCompanion infinite = DurationOps.INFINITE;
                return 0L;
            }
            return DurationOps.fromLong(TimeConversions.saturate(j2));
        }
        if ((1 | (j - 1)) == Long.MAX_VALUE) {
            return TimeConversions.saturate(j);
        }
        return TimeConversions.subtract(j, j2, sourceUnit);
    }

    @Override
    public final int compareTo(Object next) {
        TimeMark other = (TimeMark) next;
        // Only the sign of the difference matters; readings 5 and 3 give a positive difference, so
        // the first mark orders after the second.
        return DurationOps.compare(differenceNanos(reading, other.reading), 0L);
    }
}
