package com.cyletec;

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

    private static final EnumEntryList ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
