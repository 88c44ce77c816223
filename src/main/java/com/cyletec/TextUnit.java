/*
 * Wraps a packed long holding a text size and its unit, and formats it as "Unspecified",
 * "<value>.sp", "<value>.em" or "Invalid". formatUnit takes the unit byte, maps it through
 * unitTypes to a raw unit value and compares that with the three known raw values. equals and
 * hashCode use the whole packed long.
 */
package com.cyletec;

// The unit type is kept in bits 32..39, the float value in the low 32 bits.
public final class TextUnit {

    public static String formatUnit(long value) {
        long unitType = TextUnit.getUnitRaw(value);
        if(TextUnit.sameValue(unitType, 0L)) {
            return "Unspecified";
        }
        if(TextUnit.sameValue(unitType, 4294967296L)) {
            // For 0x141600000, the unit byte is 1, which maps to 4294967296, and the low bits read
            // as 14.0f, giving "14.0.sp".
            return TextUnit.getValue(value) + ".sp";
        }
        return TextUnit.sameValue(unitType, 8589934592L) ? TextUnit.getValue(value) + ".em" : "Invalid";
    }

    public static final long getUnitRaw(long value) {
        // The unit byte indexes unitTypes directly, so only bytes 0 to 2 have an entry; a higher
        // byte throws ArrayIndexOutOfBoundsException.
        return TextUnit.unitTypes[(int)((value & 0xFF00000000L) >>> 0x20)].rawValue;
    }

    public static final float getValue(long value) {
        return Float.intBitsToFloat(((int)(value & 0xFFFFFFFFL)));
    }

    public static final boolean sameValue(long a, long b) {
        return a == b;
    }

    @Override
    public final String toString() {
        return TextUnit.formatUnit(this.packedValue);
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof TextUnit) {
            long unpacked = ((TextUnit)other).packedValue;
            return this.packedValue == unpacked;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final long packedValue;

    public static final TextUnit2[] unitTypes = {new TextUnit2(0L), new TextUnit2(4294967296L), new TextUnit2(8589934592L)};
    public static final long unspecified = TextUnitPacking.pack(Float.NaN, 0L);

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }
}
