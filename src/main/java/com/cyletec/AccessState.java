package com.cyletec;

public enum AccessState {
    ENABLED,

    DISABLED,

    PERMISSION_MISSING,

    USER_OFF;

    private static final EnumEntryList ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
