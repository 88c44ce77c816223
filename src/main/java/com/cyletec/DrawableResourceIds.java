package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids (the app's R.drawable resource of the same name).
 */
public final class DrawableResourceIds {
    public static final int ic_link_external = R.drawable.ic_link_external;
    public static final int ic_location_current = R.drawable.ic_location_current;
    public static final int ic_location_insufficient = R.drawable.ic_location_insufficient;

    private DrawableResourceIds() {
    }
}
