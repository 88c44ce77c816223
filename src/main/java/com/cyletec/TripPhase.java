package com.cyletec;

public enum TripPhase {
    INITIAL,
    START,
    END;
    
    /**
     * Built once from values(), so declaration order defines the entry order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
