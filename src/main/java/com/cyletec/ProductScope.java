package com.cyletec;

public enum ProductScope {
    TRAVELCARD,
    COUNTRY;

    private static final EnumEntryList ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
