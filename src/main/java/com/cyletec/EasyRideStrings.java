package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the EasyRide screens (the app's R.string resource of the same name).
 */
public final class EasyRideStrings {
    public static final int accessibility_label_bike = R.string.accessibility_label_bike;
    public static final int easy_ride_current_ride_ticket_id = R.string.easy_ride_current_ride_ticket_id;
    public static final int easy_ride_no_journey_computed_alert_message = R.string.easy_ride_no_journey_computed_alert_message;
    public static final int easy_ride_no_journey_computed_alert_title = R.string.easy_ride_no_journey_computed_alert_title;
    public static final int easy_ride_ticket_info_full_fare = R.string.easy_ride_ticket_info_full_fare;
    public static final int easy_ride_ticket_info_half_fare = R.string.easy_ride_ticket_info_half_fare;
    public static final int easyride_check_out_details_title = R.string.easyride_check_out_details_title;
    public static final int label_dog = R.string.label_dog;
    public static final int label_journeys = R.string.label_journeys;
    public static final int my_ride_journey_detail_subscription_basic = R.string.my_ride_journey_detail_subscription_basic;
    public static final int my_ride_journey_detail_subscription_smart = R.string.my_ride_journey_detail_subscription_smart;
    public static final int easyride_notification_check_in_failed_message = R.string.easyride_notification_check_in_failed_message;

    private EasyRideStrings() {
    }
}
