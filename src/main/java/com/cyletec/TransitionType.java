package com.cyletec;

/**
 * Kind of a region or activity transition; stored by constant name (see RegionEventDao's
 * converters). {@link #fromValue} reads the transition int of an activity transition event
 * (0 enter, 1 exit).
 */
public enum TransitionType {
    ENTRY(0),
    EXIT(1),
    DWELL(2);

    private final int value;

    TransitionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TransitionType fromValue(int value) {
        for (TransitionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
