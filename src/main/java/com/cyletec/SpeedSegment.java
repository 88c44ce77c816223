/*
 * Holds an immutable time range from startTimeMs to endTimeMs together with a speed divisor.
 * equals and hashCode both use all three fields, so equal segments hash alike.
 */
package com.cyletec;

import java.util.Locale;
import java.util.Objects;

public final class SpeedSegment {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public SpeedSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
        // The condition is false for an empty or reversed range, for example start 100 with end
        // 100, and it is checked before any field is set.
        CoroutineLauncher.checkState(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SpeedSegment other = (SpeedSegment) obj;
        return startTimeMs == other.startTimeMs
                && endTimeMs == other.endTimeMs
                && speedDivisor == other.speedDivisor;
    }

    public int hashCode() {
        // The three values are boxed into an array in the order start, end, divisor, the same
        // fields that equals compares.
        return Objects.hash(new Object[]{
            startTimeMs, endTimeMs, speedDivisor
        });
    }

    /**
     * For a divisor of 2 over 0 to 500, the result is "Segment: startTimeMs=0, endTimeMs=500,
     * speedDivisor=2".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Segment: startTimeMs=");
        String separator = MathUtil.SEPARATOR;
        Locale locale = Locale.US;
        stringBuilder.append(startTimeMs);
        stringBuilder.append(", endTimeMs=");
        stringBuilder.append(endTimeMs);
        stringBuilder.append(", speedDivisor=");
        stringBuilder.append(speedDivisor);
        return stringBuilder.toString();
    }
}
