package com.cyletec;

import kotlin.enums.EnumEntries;

public enum DatabaseCallbackType {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN;

    /**
     * Built once from values() when the class loads, and shared by every caller.
     */
    private static final EnumEntries entries = yof.b(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
