package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Layout resource ids under the name the checkout views and steps use; each is the app's R.layout id of
 * the same name.
 */
public final class LayoutRes {
    public static final int item_checkout_reservation_coach_view = R.layout.item_checkout_reservation_coach_view;
    public static final int item_ticket_reservation = R.layout.item_ticket_reservation;
    public static final int view_checkout_traveler_ticket_list = R.layout.view_checkout_traveler_ticket_list;
}
