/*
 * Static int helpers that derive one integer from another through fixed special cases and
 * arithmetic, plus a two-element long array filled once when the class loads.
 */
package com.cyletec;

public abstract class BitMath {

    public static final long[] pairedLongs;

    static {
        pairedLongs = new long[]{-9187201950435737345L, -1L};
        new CacheMap(0);
    }

    public static final int boundedStep(int k) {
        return k == 7 ? 8 : StringUtils.combine(k, 1, 7, k);
    }

    public static final int doubleAndIncrement(int value) {
        return value == 0 ? 6 : value * 2 + 1;
    }

    /**
     * Subtracts an eighth, rounded down, so 16 gives 14; an input of 7 is special-cased to 6.
     */
    public static final int reduceByEighth(int value) {
        return value == 7 ? 6 : value - (value / 8);
    }

    // Sets every bit below the highest set bit.
    public static final int smearHighBits(int i) {
        // The shift keeps the highest set bit and every bit below it, so 5 (29 leading zeros)
        // gives 7; zero and negative inputs give 0.
        return i > 0 ? 0xFFFFFFFF >>> Integer.numberOfLeadingZeros(i) : 0;
    }
}
