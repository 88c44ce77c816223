/*
 * Four trip card kinds, with a cached Kotlin EnumEntries list in declaration order returned by
 * getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripCardType {
    PAST_TRIP,
    HEADER,
    SUMMARY,
    REPORT_PROBLEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
