package com.cyletec;

/**
 * Callbacks of the reservation selection list (TicketingListAdapter in its reservation group
 * mode); written from its callers: ReservationSelectionFragment creates it over itself, and the
 * leg rows reach the fragment through it.
 */
public final class TicketingListAdapterCallbacks {
    public final ReservationSelectionFragment fragment;

    public TicketingListAdapterCallbacks(ReservationSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
