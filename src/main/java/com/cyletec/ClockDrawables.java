package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids of the easter-egg clock (the app's R.drawable id of the same name).
 */
public final class ClockDrawables {
    public static final int easter_egg_uhr_bg = R.drawable.easter_egg_uhr_bg;
    public static final int easter_egg_uhr_minuten = R.drawable.easter_egg_uhr_minuten;
    public static final int easter_egg_uhr_sekunden = R.drawable.easter_egg_uhr_sekunden;
    public static final int easter_egg_uhr_stunden = R.drawable.easter_egg_uhr_stunden;

    private ClockDrawables() {
    }
}
