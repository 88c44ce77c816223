package com.cyletec;

import android.util.Log;

/**
 * Shared reporting helpers: the void members write their message to the log and return, and the
 * caller decides what happens next; unexpectedValue builds the exception its caller throws.
 */
public abstract class Errors {
    private static final String TAG = "Errors";

    public static final void illegalState(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static final void throwIllegalState(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static final void illegalArgument(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static final void fail(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static final void fail(Object value, String message) {
        Log.e(TAG, message + value);
    }

    public static final void unsupported() {
        Log.e(TAG, "Unsupported operation");
    }

    public static final IllegalStateException unexpectedValue(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }
}
