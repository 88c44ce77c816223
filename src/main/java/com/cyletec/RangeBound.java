package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum with Min and Max constants, exposed as an EnumEntries list built once from values() in
 * declaration order.
 */
public enum RangeBound {
    Min,
    Max;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
