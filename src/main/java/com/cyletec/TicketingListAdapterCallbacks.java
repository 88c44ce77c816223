package com.cyletec;

/**
 * Callbacks of the reservation selection list (TicketingListAdapter in its reservation group
 * mode); written from its callers: ReservationSelectionFragment creates it over itself, and the
 * leg rows reach the fragment through it. The international reservation step
 * (InternationalReservationFragment) lists the same reservation rows and creates it over itself;
 * exactly one of the two fragments is held.
 */
public final class TicketingListAdapterCallbacks {
    public final ReservationSelectionFragment fragment;
    public final InternationalReservationFragment reservationFragment;

    public TicketingListAdapterCallbacks(ReservationSelectionFragment fragment) {
        this.fragment = fragment;
        this.reservationFragment = null;
    }

    public TicketingListAdapterCallbacks(InternationalReservationFragment reservationFragment) {
        this.fragment = null;
        this.reservationFragment = reservationFragment;
    }

    /**
     * A leg row was tapped (ReservationLegViewHolder): the fragment held opens its selection
     * dialog for the row.
     */
    public final void openSelectionDialog(int itemPosition, TabItem item) {
        if (fragment != null) {
            fragment.openSelectionDialog(itemPosition, item);
        } else if (reservationFragment != null) {
            reservationFragment.openSelectionDialog(itemPosition, item);
        }
    }

    /**
     * A status box of a leg row was tapped (TicketingListAdapter's reservation rows): its action runs
     * from the fragment held, as the ticket list's handler (TravelCardActionHandler.onAction) runs it.
     */
    public final void onStatusBoxClicked(ch.sbb.mobile.android.vnext.common.model.NotificationAction action) {
        androidx.fragment.app.Fragment host = fragment != null ? fragment : reservationFragment;
        if (host != null) {
            action.perform(host, null);
        }
    }
}
