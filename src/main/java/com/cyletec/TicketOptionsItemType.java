package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Row types of the ticket offers list; the adapter uses the ordinal as the view type.
 */
public enum TicketOptionsItemType {
    TRAVELERS,
    SECTION_HEADER,
    TICKET_GROUP,
    EMPTY_REASON,
    SWITCHES,
    TRAVEL_DATE,
    LIMBO,
    ADD_COUPON,
    ERROR,
    BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
