package com.cyletec;

/**
 * Callback that takes two objects at once.
 */
public interface PairConsumer2 {
    void accept(Object obj, Object obj2);
}
