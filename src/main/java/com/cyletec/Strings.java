package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids (the app's R.string id of the same name) and two string helpers, under the
 * name the error and offer classes use.
 */
public final class Strings {
    public static final int accessibility_was_selected = R.string.accessibility_was_selected;
    public static final int error_connection_cannotconnect_message = R.string.error_connection_cannotconnect_message;
    public static final int error_connection_cannotconnect_title = R.string.error_connection_cannotconnect_title;
    public static final int error_general = R.string.error_general;
    public static final int error_generic_title = R.string.error_generic_title;
    public static final int error_invalid_certificate_message = R.string.error_invalid_certificate_message;
    public static final int error_unknown_message = R.string.error_unknown_message;
    public static final int error_unknown_title = R.string.error_unknown_title;
    public static final int label_start_time = R.string.label_start_time;

    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The value comes first and the prefix last, as in "duplicate key: " messages.
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return hasText(text);
    }
}
