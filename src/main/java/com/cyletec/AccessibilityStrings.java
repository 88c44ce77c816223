package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the accessibility announcements (the app's R.string id of the same name).
 */
public final class AccessibilityStrings {
    public static final int accessibility_error_saving_impossible = R.string.accessibility_error_saving_impossible;
    public static final int accessibility_errors_in_input_fields = R.string.accessibility_errors_in_input_fields;

    private AccessibilityStrings() {
    }
}
