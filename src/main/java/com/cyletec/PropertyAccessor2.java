package com.cyletec;

/**
 * Adds access to the value, its delegate and its getter.
 */
public interface PropertyAccessor2 extends LazyValueOwner, ComputeFunction {
    Object get();

    Object getDelegate();

    PropertyGetter getGetter();
}
