/*
 * Maps each DepartureTablePreference ordinal to a case number from 1 to 3, so code can switch on
 * these values by array index.
 */
package com.cyletec;

public abstract class DepartureTableSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$DepartureTablePreference;

    static {
        int[] ordinals = new int[DepartureTablePreference.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // while the other entries still load.
        try {
            ordinals[DepartureTablePreference.DEPARTURE_TABLE_CURRENT_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DepartureTablePreference.DEPARTURE_TABLE_STATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DepartureTablePreference.SORT_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$DepartureTablePreference = ordinals;
    }
}
