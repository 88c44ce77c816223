package com.cyletec;

import android.util.Log;

import com.cyletec.internal.ParsingErrorEvent;

/**
 * Error logging helpers: messages go to the log; a parsing error of the SDK's JSON mappers is
 * completed with the class that failed to parse and handed to the SDK's error reporter.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(String message, String detail, String tag) {
        Log.e(tag, message + detail);
    }

    public static void log(Object errorBuilder, Class<?> targetClass, CallableScheduler errorReporter) {
        ParsingErrorEvent.Builder builder = (ParsingErrorEvent.Builder) errorBuilder;
        errorReporter.completeWith(builder.setTargetClass(targetClass).build());
    }

    public static void report(Object errorBuilder, Class<?> targetClass, CallableScheduler errorReporter) {
        log(errorBuilder, targetClass, errorReporter);
    }
}
