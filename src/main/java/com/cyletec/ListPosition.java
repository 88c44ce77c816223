package com.cyletec;

/**
 * Place of a row in a group of rows, which decides the rounded corners of its background; written
 * from its callers (constants in the order of their switch).
 */
public enum ListPosition {
    ONLY,
    TOP,
    BOTTOM,
    MIDDLE
}
