package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Dimension resource ids (the app's R.dimen resource of the same name).
 */
public final class DimenIds {
    public static final int dp4 = R.dimen.dp4;

    private DimenIds() {
    }
}
