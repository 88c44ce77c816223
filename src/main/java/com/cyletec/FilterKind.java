package com.cyletec;

public enum FilterKind {
    Lsq2,
    Impulse;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EntryList $ENTRIES = EntryLists.of(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
