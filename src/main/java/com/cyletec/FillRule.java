/*
 * Defines two fill-rule constants with no data or behaviour attached.
 */
package com.cyletec;

public enum FillRule {
    NonZero,
    EvenOdd
}
