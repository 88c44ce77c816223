package com.cyletec;

public enum LoadState {

    ENABLED,

    LOADING

    ;

    /**
     * The entry list is built once from values(), in declaration order.
     */
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntryList $ENTRIES
            = EnumEntriesFactory.entriesOf(values());
}
