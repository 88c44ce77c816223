/*
 * Enumerates anchor sides and dimensions, with UNKNOWN for an unset anchor.
 */
package com.cyletec;

public enum AnchorSide {
    UNKNOWN,
    HORIZONTAL_DIMENSION, VERTICAL_DIMENSION,
    LEFT, RIGHT, TOP, BOTTOM, BASELINE
}
