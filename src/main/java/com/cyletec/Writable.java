package com.cyletec;

/**
 * Hands a value to a target that the implementer writes its state into.
 */
public interface Writable {

    void write(Object target);
}
