package com.cyletec;

public enum TextDirection {
    Ltr,
    Rtl;

    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
