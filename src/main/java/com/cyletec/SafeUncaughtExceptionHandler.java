/*
 * Handles uncaught exceptions by reporting the crash through the reporter unless the crash filter
 * says to skip it. It then always passes the same thread and throwable to the previous handler or,
 * if there is none, exits the process with status 1.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final DatabaseWrapper metadata;
    public final TicketActionHandlerLibrary reporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final CrashFilter crashFilter;
    public final AtomicBoolean handling;

    public SafeUncaughtExceptionHandler(
            TicketActionHandlerLibrary reporter,
            DatabaseWrapper metadata,
            Thread.UncaughtExceptionHandler defaultHandler,
            CrashFilter crashFilter) {
        this.reporter = reporter;
        this.metadata = metadata;
        this.defaultHandler = defaultHandler;
        this.handling = new AtomicBoolean(false);
        this.crashFilter = crashFilter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handling stays true until delegation returns; if the default handler or the exit ends
        // the process, it is never reset.
        handling.set(true);
        // Exceptions from reporting are swallowed so they cannot stop the hand-off below.
        try {
            if (thread != null && throwable != null && !crashFilter.shouldSkip()) {
                reporter.handleUncaughtException(metadata, thread, throwable);
            }
        } catch (Exception ignored) {
        } finally {
            // Runs in finally, so delegation happens even when reporting throws an Error that the
            // catch does not take.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            } else {
                System.exit(1);
            }
            handling.set(false);
        }
    }
}
