/*
 * Three modes, each carrying the string returned by getAtiString. isOnDemand returns true for
 * ON_DEMAND_ONLY and MIXED, and false for NO_ON_DEMAND.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnDemandMode {
    ON_DEMAND_ONLY("publicar"),
    NO_ON_DEMAND("regular"),
    MIXED("mixed");
    
    private static final EnumEntries<OnDemandMode> entries = EnumEntriesKt.enumEntries(values());
    private final String atiString;

    OnDemandMode(String str) {
        this.atiString = str;
    }

    public static EnumEntries<OnDemandMode> getEntries() {
        return entries;
    }

    public final String getAtiString() {
        return this.atiString;
    }

    public final boolean isOnDemand() {
        return this == ON_DEMAND_ONLY || this == MIXED;
    }
}
