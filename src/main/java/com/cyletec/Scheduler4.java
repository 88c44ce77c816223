/*
 * Task scheduler backed by one single-threaded scheduled executor that runs each task once after a
 * delay in milliseconds.
 */
package com.cyletec;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Scheduler4 implements TaskScheduler {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public final void schedule(Runnable runnable, long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.executor.schedule(runnable, j, timeUnit);
    }

    @Override
    public final void release() {
        // After shutdown, further schedule calls are rejected by the executor with
        // RejectedExecutionException.
        this.executor.shutdown();
    }
}
