package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resources of the main module's list items (the app's R.string string of the same name).
 */
public final class MainString {
    public static final int accessibility_label_occupancy = R.string.accessibility_label_occupancy;
    public static final int explore_feedback_card_title = R.string.explore_feedback_card_title;
    public static final int explore_more_offers_from = R.string.explore_more_offers_from;
    public static final int explore_offers_from = R.string.explore_offers_from;
    public static final int ipv_feedback_card_subtitle = R.string.ipv_feedback_card_subtitle;
    public static final int ipv_feedback_card_title_thanks = R.string.ipv_feedback_card_title_thanks;
    public static final int ipv_feedback_confirmation_description = R.string.ipv_feedback_confirmation_description;
    public static final int label_add_number_plate = R.string.label_add_number_plate;
    public static final int label_automatic_place_allocation = R.string.label_automatic_place_allocation;
    public static final int label_choose_bike_graphically = R.string.label_choose_bike_graphically;
    public static final int label_choose_seat_graphically = R.string.label_choose_seat_graphically;
    public static final int label_choose_seat_preference_based = R.string.label_choose_seat_preference_based;
}
