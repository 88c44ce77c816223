/*
 * Declares a single method that supplies a value as an untyped Object.
 */
package com.cyletec;

public interface ValueProvider3 {
    Object provide();
}
