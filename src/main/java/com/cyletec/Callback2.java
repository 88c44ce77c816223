package com.cyletec;

/**
 * Receives the values an observed SDK stream delivers, one call per value.
 */
@FunctionalInterface
public interface Callback2<T> {
    void onEvent(T event);
}
