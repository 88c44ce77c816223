/*
 * Map styles, each with an isOld flag; BRIGHT_OLD and DARK_OLD are the two marked old. getEntries
 * returns a cached Kotlin EnumEntries list over all values.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyle {
    BRIGHT(false),
    DARK(false),
    AERIAL(false),
    BRIGHT_OLD(true),
    DARK_OLD(true);
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean isOld;

    public final boolean isOld() {
        return this.isOld;
    }

    private MapStyle(boolean z) {
        this.isOld = z;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
