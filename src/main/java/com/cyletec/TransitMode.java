package com.cyletec;

/**
 * Means of transport of a journey leg; stored by constant name (see JourneyDaoImpl's converters,
 * which list the constants in this order).
 */
public enum TransitMode {
    BUS,
    CABLE_CAR,
    CYCLING,
    DRIVING,
    FERRY,
    FUNICULAR,
    GONDOLA,
    LIGHT_RAIL,
    METRO,
    SCOOTER,
    TRAIN,
    WALKING,
    UNKNOWN
}
