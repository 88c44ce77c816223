/*
 * Two load states, with getEntries returning the Kotlin entries list that is built once from
 * values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {

    ENABLED,

    LOADING

    ;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES
            = EnumEntriesKt.enumEntries(values());
}
