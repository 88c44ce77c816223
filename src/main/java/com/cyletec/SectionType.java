package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SectionType {
    RESTRICTABLE_CONNECTION,
    HEADER;

    /**
     * Built once from values(); getEntries returns this same instance every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
