/*
 * Returns a constant 1.0 scale pair from a, ignoring both arguments, and makes every FixedScale
 * equal to every other.
 */
package com.cyletec;

public final class FixedScale implements nj1 {
    @Override
    public final long a(long j, long j2) {
        int i = rk8.a;
        // Puts the raw bits of 1.0f in both the high and the low 32 bits; the mask stops sign
        // extension from spilling into the high half.
        return (((long) Float.floatToRawIntBits(1.0f)) & 4294967295L) | (((long) Float.floatToRawIntBits(1.0f)) << 32);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedScale) || Float.compare(1.0f, 1.0f) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    public final String toString() {
        return "FixedScale(value=" + 1.0f + ')';
    }
}
