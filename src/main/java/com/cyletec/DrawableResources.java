package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids (the app's R.drawable resource of the same name).
 */
public final class DrawableResources {
    public static final int background_white_or_charcoal_ripple = R.drawable.background_white_or_charcoal_ripple;
    public static final int cyletec_ic_cloud_download = R.drawable.cyletec_ic_cloud_download;
    public static final int ic_location_current = R.drawable.ic_location_current;
    public static final int ic_top_destinations = R.drawable.ic_top_destinations;
    public static final int ic_world = R.drawable.ic_world;
    public static final int ic_car_occupancy_high = R.drawable.ic_car_occupancy_high;
    public static final int ic_car_occupancy_low = R.drawable.ic_car_occupancy_low;
    public static final int ic_car_occupancy_medium = R.drawable.ic_car_occupancy_medium;

    private DrawableResources() {
    }
}
