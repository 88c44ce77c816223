package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the half-fare offer screens (the app's R.string id of the same name).
 */
public final class OevgStrings {
    public static final int halffare_plus_swisspass_more_info_hint = R.string.halffare_plus_swisspass_more_info_hint;
}
