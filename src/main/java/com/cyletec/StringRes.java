package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids under the name the notification and state classes use; each is the app's R.string
 * id of the same name.
 */
public final class StringRes {
    public static final int accessibility_errors_in_input_fields = R.string.accessibility_errors_in_input_fields;
    public static final int b2b_invoice = R.string.b2b_invoice;
    public static final int cyletec_action_button_text_journey_intent = R.string.cyletec_action_button_text_journey_intent;
    public static final int cyletec_action_button_text_waypoint = R.string.cyletec_action_button_text_waypoint;
    public static final int cyletec_api_key = R.string.cyletec_api_key;
    public static final int cyletec_driving_icon_description = R.string.cyletec_driving_icon_description;
    public static final int cyletec_notification_home_journey_text = R.string.cyletec_notification_home_journey_text;
    public static final int cyletec_notification_home_journey_title = R.string.cyletec_notification_home_journey_title;
    public static final int cyletec_notification_idle_text = R.string.cyletec_notification_idle_text;
    public static final int cyletec_notification_idle_title = R.string.cyletec_notification_idle_title;
    public static final int cyletec_notification_init_text = R.string.cyletec_notification_init_text;
    public static final int cyletec_notification_init_title = R.string.cyletec_notification_init_title;
    public static final int cyletec_notification_on_journey_from_text = R.string.cyletec_notification_on_journey_from_text;
    public static final int cyletec_notification_on_journey_from_title = R.string.cyletec_notification_on_journey_from_title;
    public static final int cyletec_notification_on_journey_from_unknown_text = R.string.cyletec_notification_on_journey_from_unknown_text;
    public static final int cyletec_notification_on_journey_from_unknown_title = R.string.cyletec_notification_on_journey_from_unknown_title;
    public static final int cyletec_notification_on_journey_text = R.string.cyletec_notification_on_journey_text;
    public static final int cyletec_notification_on_journey_title = R.string.cyletec_notification_on_journey_title;
    public static final int cyletec_notification_on_journey_to_text = R.string.cyletec_notification_on_journey_to_text;
    public static final int cyletec_notification_on_journey_to_title = R.string.cyletec_notification_on_journey_to_title;
    public static final int cyletec_notification_search_departures_text = R.string.cyletec_notification_search_departures_text;
    public static final int cyletec_notification_search_departures_title = R.string.cyletec_notification_search_departures_title;
    public static final int cyletec_notification_search_journey_text = R.string.cyletec_notification_search_journey_text;
    public static final int cyletec_notification_search_journey_title = R.string.cyletec_notification_search_journey_title;
    public static final int cyletec_notification_upcoming_journeys_from_text = R.string.cyletec_notification_upcoming_journeys_from_text;
    public static final int cyletec_notification_upcoming_journeys_from_title = R.string.cyletec_notification_upcoming_journeys_from_title;
    public static final int cyletec_notification_upcoming_journeys_to_text = R.string.cyletec_notification_upcoming_journeys_to_text;
    public static final int cyletec_notification_upcoming_journeys_to_title = R.string.cyletec_notification_upcoming_journeys_to_title;
    public static final int cyletec_public_transport_icon_description = R.string.cyletec_public_transport_icon_description;
    public static final int default_error_msg = R.string.default_error_msg;
    public static final int generic_error_no_device_credential = R.string.generic_error_no_device_credential;
    public static final int generic_error_no_keyguard = R.string.generic_error_no_keyguard;
    public static final int generic_error_user_canceled = R.string.generic_error_user_canceled;
    public static final int label_change_order = R.string.label_change_order;
    public static final int label_done = R.string.label_done;
    public static final int label_my_departure_table = R.string.label_my_departure_table;
    public static final int label_purchassed_ticket_request_refund = R.string.label_purchassed_ticket_request_refund;
    public static final int label_refund_send_button = R.string.label_refund_send_button;
    public static final int language_tag_simple = R.string.language_tag_simple;
    public static final int park_and_rail_refund_ticket = R.string.park_and_rail_refund_ticket;
    public static final int planning_map_title = R.string.planning_map_title;
    public static final int title_departure_tables = R.string.title_departure_tables;

    private StringRes() {
    }
}
