package com.cyletec;

/**
 * Stand-in written from its callers: the proximity class of a ranged beacon (BeaconReport,
 * BeaconRangingDao, which stores it by constant name).
 */
public enum Proximity {
    IMMEDIATE,
    FAR,
    NEAR,
    UNKNOWN
}
