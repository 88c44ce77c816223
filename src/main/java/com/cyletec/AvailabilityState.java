/*
 * Names six availability outcomes and exposes them through one EnumEntries list, built once from
 * values() and shared by every caller.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityState {
    FOUND,
    OLD,
    NOT_FOUND,
    OFF,
    PERMISSION_DENIED,
    UNKNOWN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
