/*
 * Enum of detected activity kinds, each carrying an integer code, with a reverse lookup from code
 * to constant.
 */
package com.cyletec;

public enum DetectedActivityType {
    UNKNOWN(-1),
    IN_VEHICLE(0),
    ON_BICYCLE(1),
    ON_FOOT(2),
    RUNNING(8),
    STILL(3),
    TILTING(5),
    WALKING(7);

    final int value;

    DetectedActivityType(int value) {
        this.value = value;
    }

    /**
     * Searches by code, not by ordinal, since the codes are not in declaration order; a code with
     * no constant, such as 4, maps to UNKNOWN.
     */
    public static DetectedActivityType fromValue(int value) {
        for (DetectedActivityType inst : values()) {
            if (inst.getValue() == value) {
                return inst;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
