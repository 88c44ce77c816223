package com.cyletec;

/**
 * A two-dimensional offset in density-independent pixels packed into a long. The horizontal
 * value is packed in the upper 32 bits and the vertical value in the lower 32 bits.
 */
public final class PackedDpOffset {

    public final long packedValue;

    public PackedDpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two offsets are equal only when their packed bits are identical.
        if (obj instanceof PackedDpOffset) {
            long otherValue = ((PackedDpOffset) obj).packedValue;
            return this.packedValue == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long value = this.packedValue;
        // This reserved packed value prints as DpOffset.Unspecified instead of coordinates.
        if (value == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        StringBuilder sb = new StringBuilder("(");
        // Each half is reinterpreted as float bits; for example, 0x3F80000040000000 prints as 1.0
        // and 2.0.
        sb.append(ic2.c(Float.intBitsToFloat((int) (value >> 32))));
        sb.append(", ");
        sb.append(ic2.c(Float.intBitsToFloat((int) (value & 4294967295L))));
        sb.append(')');
        return sb.toString();
    }
}
