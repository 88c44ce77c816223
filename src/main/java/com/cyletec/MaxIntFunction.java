/*
 * Function object that returns the larger of two numbers as an Integer. Both arguments are cast to
 * Number and narrowed with intValue before they are compared, so a Long or Double argument is
 * truncated first.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MaxIntFunction extends FunctionReferenceImpl implements Function2 {
    public static final MaxIntFunction INSTANCE = new MaxIntFunction(2, MathRound.class, "max", "max(II)I", 1);

    public MaxIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Integer.valueOf(Math.max(((Number) p1).intValue(), ((Number) p2).intValue()));
    }
}
