/*
 * Lists the two deck levels, each carrying the string resource id used as its display label.
 */
package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LocationType2 {
    LOWER(R.string.graphical_reservation_deck_type_lower_deck),
    UPPER(R.string.graphical_reservation_deck_type_upper_deck);
    
    /**
     * Built once from values(), so getEntries always returns the same object.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int label;

    private LocationType2(int label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getLabel() {
        return this.label;
    }
}
