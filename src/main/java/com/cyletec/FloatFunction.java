/*
 * Single-method callback that maps one float value to another float.
 */
package com.cyletec;

public interface FloatFunction {
    float apply(float f);
}
