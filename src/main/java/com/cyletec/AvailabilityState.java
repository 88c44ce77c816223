package com.cyletec;

public enum AvailabilityState {
    FOUND,
    OLD,
    NOT_FOUND,
    OFF,
    PERMISSION_DENIED,
    UNKNOWN;

    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
