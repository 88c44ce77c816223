package com.cyletec;

/**
 * Adds a setter to ValueSource3. The value is an untyped Object.
 */
public interface WritableValue extends ValueSource3 {
    void setValue(Object value);
}
