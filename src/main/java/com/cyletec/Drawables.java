package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids (the app's R.drawable resource of the same name).
 */
public final class Drawables {
    public static final int ic_star_empty = R.drawable.ic_star_empty;
    public static final int ic_star_filled = R.drawable.ic_star_filled;

    private Drawables() {
    }
}
