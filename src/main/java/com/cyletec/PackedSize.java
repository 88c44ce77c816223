package com.cyletec;

/** Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits. */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares raw packed values, giving the same result as equals on two instances.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String format(long value) {
        // Arithmetic shift and int casts keep signs: (5L << 32) | 3 formats as "5 x 3", and a
        // negative high half stays negative.
        return (int) (value >> 32) + " x " + (int) (value & 0xffffffffL);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PackedSize) {
            long other = ((PackedSize) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return format(packedValue);
    }
}
