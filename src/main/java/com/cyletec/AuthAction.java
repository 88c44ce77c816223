package com.cyletec;

public enum AuthAction {
    LOGIN,
    LOGOUT,
    TOKEN,
    USERINFO,
    SWISSPASS_PAGE,
    REAUTHENTICATE,
    REGISTER,
    FILL_USERINFO;

    /**
     * Built once from values(), so getEntries always returns this same list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
