package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the EasyRide screens (the app's R.string resource of the same name).
 */
public final class EasyRideString {
    public static final int accessibility_payment_method_stack_selected = R.string.accessibility_payment_method_stack_selected;
    public static final int easyride_settle_outstanding_payment_button = R.string.easyride_settle_outstanding_payment_button;
    public static final int error_code = R.string.error_code;
    public static final int label_choosePreferredPaymentMethod = R.string.label_choosePreferredPaymentMethod;

    private EasyRideString() {
    }
}
