/*
 * Sums two boxed Integers for reductions; a null argument throws on unboxing, and overflow wraps
 * around.
 */
package com.cyletec;

import java.util.function.BinaryOperator;

public final class IntSumOperator implements BinaryOperator {

    @Override
    public final Object apply(Object obj, Object obj2) {
        return Integer.valueOf(Integer.sum(((Integer) obj).intValue(), ((Integer) obj2).intValue()));
    }
}
