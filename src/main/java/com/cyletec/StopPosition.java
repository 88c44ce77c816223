/*
 * Enum of four positions, SINGLE, FIRST, MIDDLE and LAST. It keeps an EnumEntries list that is
 * built once from values() and returned by getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StopPosition {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
