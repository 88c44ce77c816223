package com.cyletec;

/**
 * Callbacks of the ticket offers list (TicketingListAdapter in its ticket offers mode); written from
 * that caller, which hands the object to its row holders and reaches its methods only through
 * method references.
 */
public interface TicketOffersCallbacks {
}
