package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Row kinds of the EasyRide history list. The list adapter uses the ordinal as the view type.
 */
public enum EasyRideHistoryItemType {
    PAST_TRIP,
    HEADER,
    SUMMARY,
    REPORT_PROBLEM,
    PAST_TRIP_DAY,
    PAYMENT_PENDING,
    LOADING,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
