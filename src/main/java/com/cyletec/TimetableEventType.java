/*
 * Two timetable event kinds, with their entries list built once at class load.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimetableEventType {
    ARRIVAL,
    DEPARTURE;


    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
