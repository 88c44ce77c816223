/*
 * Three states in fixed order; getEntries returns one list built once from values().
 */
package com.cyletec;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
    
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
