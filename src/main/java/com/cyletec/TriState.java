package com.cyletec;

public enum TriState {
    Yes,
    No,
    NotInitialized;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
