package com.cyletec;

public enum TicketEntryType {
    TICKET,
    TICKET_TYPE_HEADER,
    PHOTO_OR_DOCUMENT_BUTTON;

    /**
     * Built once from values(). getEntries always returns this same list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
