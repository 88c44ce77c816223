package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Row types of the explore list; the adapter (TicketingListAdapter in its explore mode) uses the
 * ordinal as the view type.
 */
public enum ExploreItemType {
    DESTINATION,
    ORIGIN,
    LOCATION_ERROR,
    FEEDBACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
