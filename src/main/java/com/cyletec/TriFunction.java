package com.cyletec;

public interface TriFunction extends BaseFunction {
    /**
     * Takes three untyped arguments in order and returns one untyped result.
     */
    Object apply(Object obj, Object obj2, Object obj3);
}
