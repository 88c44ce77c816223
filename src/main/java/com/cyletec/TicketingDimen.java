package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Dimension resource ids of the ticketing screens (the app's R.dimen id of the same name).
 */
public final class TicketingDimen {
    public static final int dp16 = R.dimen.dp16;
    public static final int dp8 = R.dimen.dp8;

    private TicketingDimen() {
    }
}
