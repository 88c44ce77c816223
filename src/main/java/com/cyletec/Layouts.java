package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Layout resource ids under the name the Java holders and fragments use; each is the app's R.layout id of
 * the same name.
 */
public final class Layouts {
    public static final int cyletec_fragment_nudge_detail = R.layout.cyletec_fragment_nudge_detail;
    public static final int layout_journey_header_saved_trip = R.layout.layout_journey_header_saved_trip;
}
