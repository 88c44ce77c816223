package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Row types of the number plate selection list; the adapter (TicketingListAdapter in its number
 * plate mode) uses the ordinal as the view type.
 */
public enum PlateItemType {
    PLATE,
    ADD_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
