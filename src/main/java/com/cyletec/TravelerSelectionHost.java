package com.cyletec;

/**
 * The screen that hosts the traveler selection list (TicketingListAdapter in its traveler
 * selection mode); written from its callers: TravelerSelectionFragment implements it and hands
 * itself to the adapter, which passes it on to its row holders.
 */
public interface TravelerSelectionHost {
}
