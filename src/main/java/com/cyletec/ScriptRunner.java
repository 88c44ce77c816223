package com.cyletec;

/**
 * Supplies a value on request (the get() its implementers share).
 */
public interface ScriptRunner<T> {
    T get();
}
