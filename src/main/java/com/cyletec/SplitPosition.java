package com.cyletec;

public enum SplitPosition {
    FIRST,
    SECOND;

    /**
     * Built once from values(); getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
