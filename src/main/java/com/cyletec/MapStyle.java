package com.cyletec;

public enum MapStyle {
    BRIGHT(false),
    DARK(false),
    AERIAL(false),
    BRIGHT_OLD(true),
    DARK_OLD(true);
    
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.create(values());
    private final boolean isOld;

    public final boolean isOld() {
        return this.isOld;
    }

    private MapStyle(boolean z) {
        this.isOld = z;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
