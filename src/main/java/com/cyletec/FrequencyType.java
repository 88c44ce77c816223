package com.cyletec;

/**
 * Service frequency class of a journey; stored by constant name (see JourneyDaoImpl's converters,
 * which list the constants in this order).
 */
public enum FrequencyType {
    LOW,
    HIGH
}
