/*
 * Two-constant enum, Min and Max; getEntries returns a Kotlin EnumEntries list of them built once
 * when the class loads.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Extreme {
    Min,
    Max;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
