package com.cyletec;

/**
 * Constant order is fixed; getEntries returns a list built once from values().
 */
public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
