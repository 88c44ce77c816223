/*
 * Four access states; getEntries returns one entries list, built from values() when the enum class
 * loads.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccessState {
    ENABLED,

    DISABLED,

    PERMISSION_MISSING,

    USER_OFF;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
