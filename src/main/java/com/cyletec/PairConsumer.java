/*
 * Declares a callback that takes two untyped values and returns nothing.
 */
package com.cyletec;

public interface PairConsumer {
    void accept(Object obj, Object obj2);
}
