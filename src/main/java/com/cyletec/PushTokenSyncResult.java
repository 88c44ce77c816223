/*
 * Outcomes of a push token synchronisation: one success value and five error values, each naming
 * the step that failed, plus a cached entries list.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushTokenSyncResult {
    Successful,
    ErrorLoadingPushToken,
    ErrorRegisterPushToken,
    ErrorUpdatePushToken,
    ErrorSync,
    ErrorLoadingConnectionForTrip;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
