package com.cyletec;

/**
 * State of one SDK monitor (location, Bluetooth, motion ...); stored by constant name (see
 * MonitorStateDaoImpl2's converters, which list the constants in this order).
 */
public enum ValueSource2 {
    ENABLED,
    DISABLED,
    ERROR
}
