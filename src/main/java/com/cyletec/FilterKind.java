/*
 * Two filter kinds, plus a Kotlin EnumEntries list built once from values() and returned by
 * getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FilterKind {
    Lsq2,
    Impulse;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
