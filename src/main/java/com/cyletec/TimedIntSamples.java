/*
 * Pairs one timestamp with an int array, which is stored as passed and not copied.
 */
package com.cyletec;

public final class TimedIntSamples {
    public final long timestamp;
    public final int[] values;

    public TimedIntSamples(long j, int[] iArr) {
        this.timestamp = j;
        this.values = iArr;
    }
}
