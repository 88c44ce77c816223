package com.cyletec;

public enum TravelerListItemType {
    SELECTABLE_TRAVELER,
    SINGLE_TRAVELER,
    ADD_TRAVELER_BUTTON,
    EMPTY;


    private static final EnumEntryList $ENTRIES;

    static {
        // Built once from values(), so entries keep declaration order.
        $ENTRIES = EnumEntriesFactory.b(TravelerListItemType.values());
    }

    public static EnumEntryList getEntries() {
        return TravelerListItemType.$ENTRIES;
    }
}
