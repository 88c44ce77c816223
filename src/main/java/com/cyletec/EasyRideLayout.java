package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Layout resource ids of the EasyRide screens (the app's R.layout resource of the same name).
 */
public final class EasyRideLayout {
    public static final int item_easy_ride_history_error = R.layout.item_easy_ride_history_error;
    public static final int item_easy_ride_history_header = R.layout.item_easy_ride_history_header;
    public static final int item_easy_ride_history_loading = R.layout.item_easy_ride_history_loading;
    public static final int item_easy_ride_history_past_trip_day = R.layout.item_easy_ride_history_past_trip_day;
    public static final int item_easy_ride_history_payment_pending = R.layout.item_easy_ride_history_payment_pending;

    private EasyRideLayout() {
    }
}
