package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Dimension resource ids (the app's R.dimen resource of the same name), as the Java views of this
 * package name them.
 */
public final class DimenRes {
    public static final int dp8 = R.dimen.dp8;
    public static final int dp12 = R.dimen.dp12;
    public static final int dp16 = R.dimen.dp16;
    public static final int dp24 = R.dimen.dp24;
    public static final int dp48 = R.dimen.dp48;

    private DimenRes() {
    }
}
