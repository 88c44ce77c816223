package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Color resource ids (the app's R.color id of the same name).
 */
public final class Colors {
    public static final int cement_or_iron = R.color.cement_or_iron;
    public static final int cloud_or_iron = R.color.cloud_or_iron;
    public static final int cloud_or_midnight = R.color.cloud_or_midnight;
    public static final int red = R.color.red;
    public static final int red_or_red_mode_dark = R.color.red_or_red_mode_dark;

    private Colors() {
    }
}
