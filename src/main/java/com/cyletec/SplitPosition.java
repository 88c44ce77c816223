/*
 * An enum with two positions, FIRST and SECOND. getEntries returns a Kotlin EnumEntries list built
 * once from values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SplitPosition {
    FIRST,
    SECOND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
