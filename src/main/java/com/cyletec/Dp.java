package com.cyletec;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    /**
     * If either side is NaN (Dp.Unspecified), it orders after every other value and compares
     * equal only to another unspecified value, consistent with equals.
     */
    public static int compareDp(float value1, float value2) {
        return Float.compare(value1, value2);
    }

    public static final boolean equalDp(float value1, float value2) {
        // Float.compare counts NaN equal to NaN and 0.0f different from -0.0f, unlike ==.
        return Float.compare(value1, value2) == 0;
    }

    public static String formatDp(float value) {
        if (Float.isNaN(value)) {
            // NaN is printed as "Dp.Unspecified" and every other value with a ".dp" suffix.
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }

    @Override
    public final int compareTo(Object obj) {
        return compareDp(value, ((Dp)obj).value);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Dp && equalDp(value, ((Dp)obj).value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return formatDp(value);
    }
}
