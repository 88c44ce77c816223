package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Drawable resource ids of the ticketing screens (the app's R.drawable id of the same name).
 */
public final class TicketDrawable {
    public static final int ic_chevron_right = R.drawable.ic_chevron_right;
    public static final int ic_qrcode = R.drawable.ic_qrcode;
    public static final int ic_qrcode_disabled = R.drawable.ic_qrcode_disabled;
    public static final int ic_qrcode_multiple = R.drawable.ic_qrcode_multiple;
    public static final int ic_qrcode_multiple_disabled = R.drawable.ic_qrcode_multiple_disabled;

    private TicketDrawable() {
    }
}
