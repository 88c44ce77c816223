package com.cyletec;

public enum UpdatePolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;

    /**
     * Built once from values() and returned as the same object on every call.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
