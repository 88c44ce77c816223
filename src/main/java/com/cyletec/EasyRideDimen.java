package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Dimension resource ids of the EasyRide screens (the app's R.dimen resource of the same name).
 */
public final class EasyRideDimen {
    public static final int dp12 = R.dimen.dp12;
    public static final int dp8 = R.dimen.dp8;

    private EasyRideDimen() {
    }
}
