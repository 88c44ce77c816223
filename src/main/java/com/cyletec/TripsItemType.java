package com.cyletec;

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

    private static final EnumEntryList ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
