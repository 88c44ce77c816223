/*
 * Defines seven ordered states, Invalid through Applied, and caches an EnumEntries list built once
 * from values() for getEntries to return.
 */
package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApplyState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
