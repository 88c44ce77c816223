/*
 * Blends a new sample into a running value, weighting the sample by three quarters and the current
 * value by one quarter; a zero sample leaves the current value unchanged.
 */
package com.cyletec;

public final class WeightedSum {
    public int count;
    public long first;
    public long second;
    public long third;

    public static long weightedSum(long current, long sample) {
        if (sample == 0) {
            return current;
        }

        // Each part is divided before adding: current 100 and sample 40 give 10 * 3 + 25 = 55.
        return (sample / 4) * 3 + current / 4;
    }
}
