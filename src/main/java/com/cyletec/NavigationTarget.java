/*
 * Lists ten navigation destinations and exposes them as a cached EnumEntries list in declaration
 * order.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationTarget {
    TIMETABLE,
    PLANNING_DETAIL,
    PLANNING_COMPANION,
    TRIPS_DETAIL,
    TRIPS_COMPANION,
    COMMERCE_INTERNATIONAL,
    COMMUTING_ROUTE,
    SINGLE_TRIP,
    DEEPLINK,
    OBI;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
