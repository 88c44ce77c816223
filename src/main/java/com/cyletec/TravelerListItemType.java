/*
 * Four kinds of rows in a traveler list, with a Kotlin EnumEntries list built once from values()
 * and returned by getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TravelerListItemType {
    SELECTABLE_TRAVELER,
    SINGLE_TRAVELER,
    ADD_TRAVELER_BUTTON,
    EMPTY;


    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(TravelerListItemType.values());
    }

    public static EnumEntries getEntries() {
        return TravelerListItemType.$ENTRIES;
    }
}
