/*
 * Stand-in for the consent SDK's logger, which no served library provides: writes to the Android
 * log.
 */
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    public static void c(int priority, String tag, String message) {
        Log.println(priority, tag, message == null ? "" : message);
    }

    public static void log(int priority, String tag, String message) {
        c(priority, tag, message);
    }

    public static void logError(String tag, String message) {
        c(Log.ERROR, tag, message);
    }
}
