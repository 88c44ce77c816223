/*
 * Two text directions, Ltr and Rtl, also offered as an EnumEntries list built once from values()
 * when the class loads.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextDirection {
    Ltr,
    Rtl;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
