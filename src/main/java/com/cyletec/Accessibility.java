package com.cyletec;

/**
 * Step-free accessibility of a stop; stored by constant name (see PoiDaoImpl's converters, which
 * list the constants in this order).
 */
public enum Accessibility {
    NO_INFORMATION,
    INACCESSIBLE,
    ACCESSIBLE,
    PARTIALLY_ACCESSIBLE
}
