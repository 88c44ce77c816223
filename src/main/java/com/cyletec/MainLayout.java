package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Layout resources of the main module's list items (the app's R.layout layout of the same name).
 */
public final class MainLayout {
    public static final int item_empty_selectable_traveler_list = R.layout.item_empty_selectable_traveler_list;
    public static final int item_explore_destination = R.layout.item_explore_destination;
    public static final int item_explore_feedback = R.layout.item_explore_feedback;
    public static final int item_explore_location_error = R.layout.item_explore_location_error;
    public static final int item_explore_origin = R.layout.item_explore_origin;
    public static final int item_reservation_group_leg = R.layout.item_reservation_group_leg;
    public static final int item_reservation_group_title = R.layout.item_reservation_group_title;
    public static final int item_selectable_plate = R.layout.item_selectable_plate;
    public static final int item_selectable_traveler = R.layout.item_selectable_traveler;
    public static final int item_single_traveler = R.layout.item_single_traveler;
    public static final int item_ticket_selection = R.layout.item_ticket_selection;
}
