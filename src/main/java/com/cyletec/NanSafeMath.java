/*
 * Helper that turns any NaN half of a packed float pair into zero before repacking.
 */
package com.cyletec;

public abstract class NanSafeMath {

    /**
     * The int 0 widens to 0.0f where it replaces a NaN.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new StaticSpec(3, null, 1);
        new StaticSpec(3, null, 3);
    }

    public static final long normalizeFloats(long operand) {
        // Replaces NaN components of the packed pair with zero.
        float b = OffsetMath.unpackX(operand);
        // Example: a pair unpacking to (NaN, 2.5) repacks as (0.0, 2.5); a pair with no NaN comes
        // back with the same two values.
        float normalizedMin = Float.isNaN(b) ? DEFAULT_VALUE : b;
        float c = OffsetMath.unpackY(operand);
        float normalizedMax = Float.isNaN(c) ? DEFAULT_VALUE : c;
        return OffsetPacking.pack(normalizedMin, normalizedMax);
    }
}
