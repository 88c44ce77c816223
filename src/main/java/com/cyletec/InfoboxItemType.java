package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Row kinds of the infobox list. The list adapter uses the ordinal as the view type and maps it
 * back through getEntries().
 */
public enum InfoboxItemType {
    MESSAGE,
    CONNECTION_CHANGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
