/*
 * Single-method contract mapping one long value to another.
 */
package com.cyletec;

public interface LongTransform {
    long transform(long value);
}
