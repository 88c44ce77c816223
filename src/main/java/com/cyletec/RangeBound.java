package com.cyletec;

public enum RangeBound {
    Min,
    Max;

    private static final EnumEntryList entries = EnumEntriesFactory.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
