package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Layout resource ids of the ticketing screens (the app's R.layout id of the same name).
 */
public final class TicketingLayout {
    public static final int item_empty_reason = R.layout.item_empty_reason;
    public static final int item_section_header = R.layout.item_section_header;
    public static final int item_ticket_buy_your_ticket_before_boarding_the_train = R.layout.item_ticket_buy_your_ticket_before_boarding_the_train;
    public static final int item_ticket_group = R.layout.item_ticket_group;
    public static final int item_ticket_offers_limbo = R.layout.item_ticket_offers_limbo;
    public static final int item_ticket_options_add_coupon = R.layout.item_ticket_options_add_coupon;
    public static final int item_ticket_options_error = R.layout.item_ticket_options_error;
    public static final int item_ticket_options_fixed = R.layout.item_ticket_options_fixed;
    public static final int item_ticket_options_switches = R.layout.item_ticket_options_switches;
    public static final int item_tickets_add_abo_button = R.layout.item_tickets_add_abo_button;
    public static final int item_tickets_add_international_button = R.layout.item_tickets_add_international_button;
    public static final int item_tickets_easy_ride_history = R.layout.item_tickets_easy_ride_history;
    public static final int item_tickets_easy_ride_ticket = R.layout.item_tickets_easy_ride_ticket;
    public static final int item_tickets_empty = R.layout.item_tickets_empty;
    public static final int item_tickets_no_abos = R.layout.item_tickets_no_abos;
    public static final int item_tickets_ticket = R.layout.item_tickets_ticket;
    public static final int item_traveler_bar = R.layout.item_traveler_bar;

    private TicketingLayout() {
    }
}
