package com.cyletec;

public enum FillMode {

    FILL,

    FIT;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());
}
