package com.cyletec;

/**
 * Outcome of a push token sync; every constant except Successful reports an error.
 */
public enum PushTokenSyncResult {
    Successful,
    ErrorLoadingPushToken,
    ErrorRegisterPushToken,
    ErrorUpdatePushToken,
    ErrorSync,
    ErrorLoadingConnectionForTrip;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
