package com.cyletec;

/**
 * A row of the number plate selection list (TicketingListAdapter in its number plate mode): its
 * row type and its stable id.
 */
public interface PlateListItem {

    PlateItemType getType();

    long getId();
}
