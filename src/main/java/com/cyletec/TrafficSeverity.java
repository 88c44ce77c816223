package com.cyletec;

/**
 * Traffic severity on a road leg; stored by constant name (see JourneyDaoImpl's converters, which
 * list the constants in this order).
 */
public enum TrafficSeverity {
    UNKNOWN,
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH
}
