package com.cyletec;

public enum SummationItemType {
    TRAVELER,
    PARKANDRAIL,
    SUMMARY;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
