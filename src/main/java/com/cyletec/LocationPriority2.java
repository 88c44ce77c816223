/*
 * Four location priority levels; declaration order fixes each constant's ordinal.
 */
package com.cyletec;

public enum LocationPriority2 {
    HIGH_ACCURACY,

    BALANCED_POWER_ACCURACY,

    LOW_POWER,

    PASSIVE
}
