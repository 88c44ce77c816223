package com.cyletec;

import android.util.Log;

/**
 * Shared reporting helpers: each member writes its message to the log and returns; the caller
 * decides what happens next. Multi-part forms join their parts into one message.
 */
public abstract class Log2 {
    private static final String TAG = "Log2";

    private static void out(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.e(TAG, message.toString());
    }

    public static final void report(Object message) {
        out(message);
    }

    public static final void report(Object first, Object second) {
        out(first, second);
    }

    public static final void error(Object message) {
        out(message);
    }

    public static final void fail() {
        out("Failure");
    }

    public static final void fail(Object message) {
        out(message);
    }

    public static final void warn() {
        Log.w(TAG, "Warning");
    }

    public static final void warn(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static final void log(Object message) {
        out(message);
    }

    public static final void logError() {
        out("Error");
    }

    public static final void throwIllegalArgument() {
        out("Illegal argument");
    }

    public static final void throwIllegalArgument(Object message) {
        out(message);
    }

    public static final void reportIllegalArgument(Object message) {
        out(message);
    }

    public static final void throwIllegalState() {
        out("Illegal state");
    }

    public static final void failForType(Object first, Object second, Object third) {
        out(first, second, third);
    }

    public static final void reportError(Object first, Object second, Object third) {
        out(first, second, third);
    }

    public static final void append(Object first, Object second, Object third) {
        out(first, second, third);
    }

    public static final void failWith(Object first, Object second, Object third, Object fourth) {
        out(first, second, third, fourth);
    }

    public static final void onTypeMismatch() {
        out("Type mismatch");
    }

    public static final void unreachable() {
        out("Unreachable");
    }

    public static final void reportUnsupported() {
        out("Unsupported operation");
    }
}
