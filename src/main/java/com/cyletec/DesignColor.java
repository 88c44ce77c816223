package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Colour resource ids of the design system (the app's R.color resource of the same name).
 */
public final class DesignColor {
    public static final int white_or_charcoal = R.color.white_or_charcoal;

    private DesignColor() {
    }
}
