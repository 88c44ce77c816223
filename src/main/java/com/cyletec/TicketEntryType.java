/*
 * Three kinds of ticket-list entries, with the Kotlin EnumEntries list available through
 * getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketEntryType {
    TICKET,
    TICKET_TYPE_HEADER,
    PHOTO_OR_DOCUMENT_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
