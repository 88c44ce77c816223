package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids (the app's R.drawable resource of the same name).
 */
public final class DrawableRes {
    public static final int cyletec_ic_driving = R.drawable.cyletec_ic_driving;
    public static final int cyletec_ic_public_transport = R.drawable.cyletec_ic_public_transport;
    public static final int ic_departure_tables = R.drawable.ic_departure_tables;
    public static final int ic_location_pin_map = R.drawable.ic_location_pin_map;

    private DrawableRes() {
    }
}
