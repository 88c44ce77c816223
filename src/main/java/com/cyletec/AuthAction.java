/*
 * Enumerates eight authentication actions and exposes them as a Kotlin EnumEntries list, built
 * once from values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthAction {
    LOGIN,
    LOGOUT,
    TOKEN,
    USERINFO,
    SWISSPASS_PAGE,
    REAUTHENTICATE,
    REGISTER,
    FILL_USERINFO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
