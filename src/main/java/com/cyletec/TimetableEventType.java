package com.cyletec;

public enum TimetableEventType {
    ARRIVAL,
    DEPARTURE;


    /**
     * Built once from values(), so getEntries always returns this same shared list.
     */
    private static final EnumEntryList ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
