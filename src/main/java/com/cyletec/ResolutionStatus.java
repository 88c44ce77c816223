package com.cyletec;

public enum ResolutionStatus {
    ALREADY_CORRECT,
    WAITING_FOR_RESOLUTION,
    RESOLUTION_FAILED,
    NON_RESOLVABLE;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
