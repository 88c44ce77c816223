package com.cyletec;

public enum TripCardType {
    PAST_TRIP,
    HEADER,
    SUMMARY,
    REPORT_PROBLEM;

    /**
     * Built once from values(), so getEntries always returns this same list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
