package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids under the name the Java click and composable classes use; each is the app's
 * R.string id of the same name.
 */
public final class LabelStrings {
    public static final int label_booking = R.string.label_booking;
    public static final int label_travel_choose_my_passes = R.string.label_travel_choose_my_passes;
}
