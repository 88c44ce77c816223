package com.cyletec;

public enum ConsentMode {
    ALWAYS,
    REQUIRED,
    NEVER;

    /**
     * Built once from values(); getEntries() always returns this same list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
