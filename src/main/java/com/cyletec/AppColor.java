package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Color resource ids (the app's R.color id of the same name).
 */
public final class AppColor {
    public static final int red = R.color.red;

    private AppColor() {
    }
}
