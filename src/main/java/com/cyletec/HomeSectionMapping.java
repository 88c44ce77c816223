/*
 * Fills, once at class load, an array indexed by HomeSection ordinal that maps TICKET, SAVED_TRIPS
 * and COMMUTE_CONNECTIONS to case numbers 1, 2 and 3.
 */
package com.cyletec;

// Ordinal lookup table for switches over HomeSection.
public abstract class HomeSectionMapping {
    public static final int[] $SwitchMap$com$cyletec$HomeSection;

    static {
        int[] ordinals = new int[HomeSection.values().length];
        // A constant missing at run time raises NoSuchFieldError and is skipped, so its slot stays
        // 0 and matches no case.
        try {
            ordinals[HomeSection.TICKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[HomeSection.SAVED_TRIPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[HomeSection.COMMUTE_CONNECTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$HomeSection = ordinals;
    }
}
