/*
 * Two-constant enum whose Kotlin EnumEntries list is built once from values() when the class
 * initialises and is returned by getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MinMax {
    Min,
    Max;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
