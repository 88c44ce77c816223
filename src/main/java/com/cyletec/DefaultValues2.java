/*
 * Holds static defaults: zero flags and a constraint value packed once from 0, 0 and 15.
 */
package com.cyletec;

public abstract class DefaultValues2 {
    public static final int DEFAULT_FLAGS;
    public static final long DEFAULT_PACKED;

    static {
        DEFAULT_FLAGS = 0;
        DEFAULT_PACKED = ConstraintPacking.pack(0, 0, 15);
    }
}
