package com.cyletec;

public enum DatabaseCallbackType {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN;

    /**
     * Built once from values() when the class loads, and shared by every caller.
     */
    private static final EnumEntryList entries = yof.b(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
