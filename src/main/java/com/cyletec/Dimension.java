package com.cyletec;

public enum Dimension {
    Width,
    Height;

    /**
     * Built once, so getEntries returns the same list instance on every call.
     */
    private static final EnumEntryList $ENTRIES = yof.b(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
