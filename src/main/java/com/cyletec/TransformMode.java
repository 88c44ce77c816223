/*
 * Distinguishes source data, transformed data, or neither.
 */
package com.cyletec;

public enum TransformMode {
    SOURCE,
    TRANSFORMED,
    NONE
}
