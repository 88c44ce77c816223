/*
 * Three trip phases in declaration order INITIAL, START, END, with a cached EnumEntries list
 * returned by getEntries().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripPhase {
    INITIAL,
    START,
    END;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
