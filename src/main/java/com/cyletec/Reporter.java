package com.cyletec;

import android.util.Log;

/**
 * Reports a diagnostic message to the log.
 */
public final class Reporter {
    private static final String TAG = "Reporter";

    private Reporter() {
    }

    public static void report(String message) {
        Log.w(TAG, message);
    }
}
