package com.cyletec;

public enum MinMax {
    Min,
    Max;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
