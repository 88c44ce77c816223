package com.cyletec;

public enum Extreme {
    Min,
    Max;

    /**
     * Built once from values(), which copies the array on each call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntries.b(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
