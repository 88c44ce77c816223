package com.cyletec;

import java.util.function.IntBinaryOperator;

/**
 * Stand-in written from its caller (GeofenceManager.transitionsToFlags, kind 1): the reduce step
 * that joins transition bits into one mask, GeofenceManager.combineFlags.
 */
public final class IntCombiner implements IntBinaryOperator {
    public final int kind;

    public IntCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(int left, int right) {
        return GeofenceManager.combineFlags(left, right);
    }
}
