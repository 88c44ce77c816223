package com.cyletec;

import android.util.Log;

/**
 * Shared reporting helpers: each member writes its message (or the cause) to the log and returns;
 * the caller decides what happens next (DuplicateTicketsErrorDialog: null is returned if
 * nullPointer returns).
 */
public abstract class Failures {
    private static final String TAG = "Failures";

    private static void out(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static final void nullPointer(Object message) {
        out(message);
    }

    public static final void throwNullPointer(Object message) {
        out(message);
    }

    public static final void missingView(Object message) {
        out(message);
    }

    public static final void illegalState(Object message) {
        out(message);
    }

    public static final void invalidState(Object message) {
        out(message);
    }

    public static final void illegalArgument(Object message) {
        out(message);
    }

    public static final void invalidArgument(Object message) {
        out(message);
    }

    public static final void fail(Object message) {
        out(message);
    }

    public static final void fail(Object value, String message) {
        out(message + value);
    }

    public static final void raise() {
        out("Failure");
    }

    public static final void raise(Object message) {
        out(message);
    }

    public static final void raise(Object value, String message) {
        out(message + value);
    }

    public static final void failWithCause(String message, Object cause) {
        out(message + cause);
    }

    public static final void report(Object message) {
        out(message);
    }

    public static final void throwNoSuchElement(Object message) {
        out(message);
    }

    public static final void noSuchElement() {
        out("No such element");
    }

    public static final void unsupportedOperation() {
        out("Unsupported operation");
    }
}
