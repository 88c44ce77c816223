package com.cyletec;

/**
 * Expected occupancy of a transit leg; stored by constant name (see TransitDetailsDaoImpl's
 * converters, which list the constants in this order).
 */
public enum Occupancy3 {
    UNKNOWN,
    LOW,
    LOW_MEDIUM,
    MEDIUM,
    MEDIUM_HIGH,
    HIGH,
    VERY_HIGH
}
