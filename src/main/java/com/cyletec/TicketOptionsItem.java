package com.cyletec;

/**
 * A row of the ticket offers list: its stable id and its row type. Implementers give the type as
 * getType or, in the older form, as getState.
 */
public interface TicketOptionsItem {

    long getId();

    default TicketOptionsItemType getType() {
        return getState();
    }

    default TicketOptionsItemType getState() {
        return getType();
    }
}
