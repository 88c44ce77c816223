/*
 * Runnable future that runs a wrapped task and, when the task fails, records the throwable as the
 * future's exception before rethrowing it.
 */
package com.cyletec;

public final class LoggingFutureTask extends SelectableBase implements Runnable {
    public final Runnable runnable;

    public LoggingFutureTask(Runnable runnable) {
        runnable.getClass();
        this.runnable = runnable;
    }

    @Override
    public final String pendingToString() {
        String runnable = this.runnable.toString();
        int length = runnable.length();
        // Capacity is the task text plus 7 for "task=[" and "]", so a task printing "Job" gives
        // "task=[Job]", 10 characters.
        StringBuilder builder = new StringBuilder(length + 7);
        builder.append("task=[");
        builder.append(runnable);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable th) {
            setException(th);
            // Rethrowing keeps the failure visible to the thread that ran the task as well.
            throw th;
        }
    }
}
