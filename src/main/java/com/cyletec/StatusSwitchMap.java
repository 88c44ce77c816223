/*
 * Maps each AvailabilityState ordinal to a case number from 1 to 6 for switch statements over that
 * enum; slots for constants not listed stay 0.
 */
package com.cyletec;

public abstract class StatusSwitchMap {

    public static final int[] $SwitchMap$com$cyletec$DetectionStatus;

    static {
        int[] map = new int[AvailabilityState.values().length];
        // Each store sits in its own NoSuchFieldError catch, so a constant missing at run time
        // leaves only its own slot at 0 while the rest are filled.
        try {
            map[AvailabilityState.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AvailabilityState.FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AvailabilityState.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AvailabilityState.PERMISSION_DENIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AvailabilityState.NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AvailabilityState.OLD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$DetectionStatus = map;
    }
}
