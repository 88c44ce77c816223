package com.cyletec;

/**
 * How sure the SDK is about a journey prediction; stored by constant name (see JourneyDaoImpl's
 * converters, which list the constants in this order).
 */
public enum ConfidenceLevel {
    UNKNOWN,
    UNLIKELY,
    LIKELY,
    CERTAIN
}
