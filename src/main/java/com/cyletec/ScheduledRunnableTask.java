/*
 * Adapts a plain Runnable into a SchedulerTask that keeps its submission time and blocking mode.
 * run calls the Runnable directly on the caller's thread. toString gives Task[class name@hex
 * address, submission time, Blocking or Non-blocking], for logs.
 */
package com.cyletec;

public final class ScheduledRunnableTask extends SchedulerTask {
    public final Runnable block;

    public ScheduledRunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.block;
        StringBuilder builder = sb.append(runnable.getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(runnable)).append(", ");
        builder.append(this.submissionTime).append(", ");
        builder.append(this.blocking ? "Blocking" : "Non-blocking");
        builder.append(']');
        return builder.toString();
    }
}
