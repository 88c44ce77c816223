package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the payment and trip screens (the app's R.string id of the same name).
 */
public final class ResourceCodes {
    public static final int accessibility_payment_method_stack_selected = R.string.accessibility_payment_method_stack_selected;
    public static final int b2b_finalized_payment_options = R.string.b2b_finalized_payment_options;
    public static final int label_tripdate = R.string.label_tripdate;
    public static final int label_tripdate_today = R.string.label_tripdate_today;
}
