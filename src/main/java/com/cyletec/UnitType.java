package com.cyletec;

/**
 * How a size is measured: as a percentage or in pixels.
 */
public enum UnitType {
    PERCENT,
    PIXELS
}
