package com.cyletec;

import kotlin.enums.EnumEntries;

public enum Dimension {
    Width,
    Height;

    /**
     * Built once, so getEntries returns the same list instance on every call.
     */
    private static final EnumEntries $ENTRIES = yof.b(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
