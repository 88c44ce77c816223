package com.cyletec;

import android.content.Context;

/**
 * Stand-in for the analytics SDK (not served): the process-wide SDK instance with its event
 * sender and the uncaught-exception handler it installs, which hands every crash on to the
 * handler that was in place before.
 */
public final class AnalyticsSdk {
    public static volatile AnalyticsSdk instance;
    public static final Object LOCK = new Object();

    public final Context context;
    public final RequestConfig config;
    public final ConsentListener consentStorage;
    public final Object executor;
    public final Object delayFactory;
    public final EventSink eventSink;
    public final Thread.UncaughtExceptionHandler exceptionHandler;

    public AnalyticsSdk(Context context, RequestConfig config, ConsentListener consentStorage,
            Object executor, Object delayFactory) {
        this.context = context;
        this.config = config;
        this.consentStorage = consentStorage;
        this.executor = executor;
        this.delayFactory = delayFactory;
        this.eventSink = new EventSink(consentStorage);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        this.exceptionHandler = (thread, throwable) -> {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            } else {
                throwable.printStackTrace();
            }
        };
    }
}
