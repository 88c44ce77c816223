package com.cyletec;

/**
 * A row of the ticket selection
 * list, identified by its entry type.
 */
public interface TicketSelectionItem {
    TicketEntryType getType();
}
