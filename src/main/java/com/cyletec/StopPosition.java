package com.cyletec;

public enum StopPosition {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST;

    private static final EnumEntryList ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
