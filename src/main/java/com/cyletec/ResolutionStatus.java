/*
 * Lists four resolution outcomes and exposes them as a cached EnumEntries list in declaration
 * order.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResolutionStatus {
    ALREADY_CORRECT,
    WAITING_FOR_RESOLUTION,
    RESOLUTION_FAILED,
    NON_RESOLVABLE;

    /**
     * Built once, so getEntries never copies the values array.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
