package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids of the design system (the app's R.drawable resource of the same name).
 */
public final class DesignDrawable {
    public static final int background_white_or_charcoal_ripple = R.drawable.background_white_or_charcoal_ripple;
    public static final int background_white_or_charcoal_ripple_round = R.drawable.background_white_or_charcoal_ripple_round;
    public static final int background_white_or_charcoal_ripple_round_bottom = R.drawable.background_white_or_charcoal_ripple_round_bottom;
    public static final int background_white_or_charcoal_ripple_round_top = R.drawable.background_white_or_charcoal_ripple_round_top;
    public static final int ic_chevron_right = R.drawable.ic_chevron_right;
    public static final int ic_pen = R.drawable.ic_pen;

    private DesignDrawable() {
    }
}
