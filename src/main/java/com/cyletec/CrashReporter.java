/*
 * Reports a crash or error as a serialized message through a shared analytics client, on a
 * best-effort basis. The static `ready` gate, `analyticsClient` and `random` are shared by every
 * instance. The instance's `enabled` flag and the client must be set before `report` does any
 * work. `report` waits on the gate, builds the message from the package name, timestamp, optional
 * text and optional exception, then hands the bytes to the client's logger.
 */
package com.cyletec;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class CrashReporter {
    /**
     * `report` blocks on this until it is opened; once opened it stays open, so later reports pass
     * straight through.
     */
    public static final ConditionVariable ready = new ConditionVariable();
    public static volatile AnalyticsClient analyticsClient = null;
    public static volatile Random random = null;

    public volatile Boolean enabled;
    public final SessionHolder config;

    public CrashReporter(SessionHolder config) {
        this.config = config;
        // Schedules a task on the session's executor with this reporter passed in, so the
        // constructor itself does no blocking work.
        config.executor.execute(new BackgroundTaskRunnableLibrary(this, 18));
    }

    public final void report(int reason, int disposition, long timestamp, String message, Exception exception) {
        try {
            // Waits without a timeout, so a caller on a thread that must not stall should not call
            // this before the gate is opened.
            ready.block();
            if (!enabled || analyticsClient == null) {
                return;
            }

            MessageBuilder2 crashReportBuilder = CrashReportMessage.newBuilder();
            String packageName = config.context.getPackageName();

            // Each setter on the builder's instance is preceded by `copyOnWrite()`; new fields
            // should keep that pairing.
            crashReportBuilder.copyOnWrite();
            ((CrashReportMessage) crashReportBuilder.instance).setPackageName(packageName);
            crashReportBuilder.copyOnWrite();
            ((CrashReportMessage) crashReportBuilder.instance).setTimestamp(timestamp);
            if (message != null) {
                crashReportBuilder.copyOnWrite();
                ((CrashReportMessage) crashReportBuilder.instance).setMessage(message);
            }

            // For a non-null exception, the full printed stack trace and the fully qualified class
            // name (for example "java.lang.IllegalStateException") are both attached.
            if (exception != null) {
                StringWriter writer = new StringWriter();
                exception.printStackTrace(new PrintWriter(writer));
                String stackTrace = writer.toString();
                crashReportBuilder.copyOnWrite();
                ((CrashReportMessage) crashReportBuilder.instance).setStackTrace(stackTrace);
                String exceptionClass = exception.getClass().getName();
                crashReportBuilder.copyOnWrite();
                ((CrashReportMessage) crashReportBuilder.instance).setExceptionClass(exceptionClass);
            }

            // Reads the volatile field once so the `connected` check and the logging use the same
            // client, even if the field is reassigned meanwhile.
            AnalyticsClient client = analyticsClient;
            byte[] payload = ((CrashReportMessage) crashReportBuilder.build()).toByteArray();
            // A disposition of -1 is sent as 0; every other value is passed through unchanged.
            if (disposition == -1) {
                disposition = 0;
            }
            // The payload is built even when the client is not connected, and is then dropped
            // without being logged.
            if (client.connected) {
                EventLogger logger = client.logger;
                logger.setPayload(payload);
                logger.setDisposition(disposition);
                logger.setReason(reason);
                logger.prepare();
                logger.log();
            }
        } catch (Exception ignored) {
            // Reporting is best-effort; any failure is dropped.
        }
    }
}
