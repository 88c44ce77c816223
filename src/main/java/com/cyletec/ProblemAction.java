/*
 * Thirteen constants in declaration order. getEntries returns a Kotlin EnumEntries list that is
 * built once from values(), so it keeps that order and is not rebuilt on each call.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProblemAction {
    LOCATION_INSUFFICIENT,
    NOTIFICATION_PERMISSION_MISSING,
    ACTIVITY_RECOGNITION_PERMISSION_MISSING,
    CONNECTIVITY_MISSING,
    BATTERY_OPTIMIZED,
    JOURNEY_EXPIRED,
    SERVER_CHECK_OUT,
    OPEN_CONTACT_FORM,
    OPEN_PROFILE,
    RETRY_AUTH,
    SELECT_PAYMENT_METHOD,
    AGB_UPDATE,
    BLUETOOTH_UNAVAILABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ProblemAction.values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
