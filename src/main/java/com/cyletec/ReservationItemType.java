package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Stand-in written from its callers (TicketingListAdapter's reservation group rows, HeaderItem2,
 * TabItem, StatusBoxItem): the row kinds, the view type being the ordinal.
 */
public enum ReservationItemType {
    HEADER,
    LEG,
    STATUS_BOX;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
