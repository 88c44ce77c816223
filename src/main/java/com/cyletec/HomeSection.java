/*
 * Three sections in declaration order; getEntries returns one Kotlin entries list, built once from
 * values() and cached.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeSection {
    TICKET,
    SAVED_TRIPS,
    COMMUTE_CONNECTIONS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
