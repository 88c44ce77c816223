package com.cyletec;

/**
 * Stand-in written from its callers (the reservation group rows HeaderItem2, TabItem and
 * StatusBoxItem, read by TicketingListAdapter, DispatchFunction and the reservation view models):
 * a row that tells its kind. The rows name the getter getType or getItemType; each one answers
 * the other.
 */
public interface ReservationItem2 {

    default ReservationItemType getType() {
        return getItemType();
    }

    default ReservationItemType getItemType() {
        return getType();
    }
}
