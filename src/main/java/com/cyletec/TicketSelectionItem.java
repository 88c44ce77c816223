package com.cyletec;

/**
 * Stand-in written from its implementers (TicketItem, HeaderItem3): a row of the ticket selection
 * list, identified by its entry type.
 */
public interface TicketSelectionItem {
    TicketEntryType getType();
}
