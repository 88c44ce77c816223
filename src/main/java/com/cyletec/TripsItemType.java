/*
 * Kinds of rows in the trips list. ENTRIES is built once from values(), so getEntries returns the
 * same list on each call, in declaration order.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripsItemType {
    COCKPIT_ONBOARDING,
    COCKPIT,
    COCKPIT_PRECONDITIONS_NOT_MET,
    COCKPIT_UNKNOWN,
    NO_JOURNEYS,
    NO_JOURNEYS_AFTER_MIGRATION,
    TRIPS_TITLE,
    TRIP,
    NOTIFICATION_SETTINGS,
    TRIPS_LAST_SYNC;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
