/*
 * Maps any object to a primitive int, so no boxed result is created.
 */
package com.cyletec;

public interface ObjectToIntFunction {
    int applyAsInt(Object value);
}
