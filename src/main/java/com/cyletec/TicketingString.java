package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the ticketing screens (the app's R.string id of the same name).
 */
public final class TicketingString {
    public static final int easyride_ticket_checkin_time = R.string.easyride_ticket_checkin_time;
    public static final int easyride_ticket_title = R.string.easyride_ticket_title;
    public static final int easyride_tickets_title = R.string.easyride_tickets_title;
    public static final int halffare_plus_activation_hint = R.string.halffare_plus_activation_hint;
    public static final int international_travelcard_details = R.string.international_travelcard_details;
    public static final int label_valid_date = R.string.label_valid_date;
    public static final int refund_ticket_selection_image_button = R.string.refund_ticket_selection_image_button;

    private TicketingString() {
    }
}
