package com.cyletec;

/**
 * Encoded sizes: sizeOf gives the bytes a value takes as an unsigned base-128 varint.
 */
public final class Measures {
    private Measures() {
    }

    public static int sizeOf(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
