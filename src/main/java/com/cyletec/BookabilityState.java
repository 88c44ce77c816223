/*
 * Three-state bookability flag, loading first, whose entries are exposed as a cached Kotlin
 * EnumEntries list.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookabilityState {
    Loading,
    Bookable,
    NotBookable;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
