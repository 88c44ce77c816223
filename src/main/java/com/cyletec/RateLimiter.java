/*
 * Throttles report submission. Each request is dispatched at highest priority with a handler that
 * receives this limiter, the callback, the request and a startup flag. A single-thread pool runs
 * over a bounded queue sized from the rate. updateLevel keeps a level from 0 to 100 that rises by
 * one per elapsed window while the queue is full and falls by one per window otherwise.
 */
package com.cyletec;

import android.os.SystemClock;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {

    public final double ratePerSecond;

    public final double burstFactor;

    public final long windowMillis;

    public final EventDispatcher2 dispatcher;

    public final CancelSignalHolder logger;

    public final long startTime;

    public final int queueSize;

    public final ArrayBlockingQueue queue;

    public final ThreadPoolExecutor pool;

    public int level;

    public long lastUpdate;

    public RateLimiter(EventDispatcher2 dispatcher, RateLimitConfig config, CancelSignalHolder logger) {

        double ratePerSecond = config.ratePerSecond;
        double burstFactor = config.burstFactor;
        // windowSeconds must be positive; at 0 the division in updateLevel throws
        // ArithmeticException.
        long windowMillis = config.windowSeconds * 1000L;

        this.ratePerSecond = ratePerSecond;
        this.burstFactor = burstFactor;
        this.windowMillis = windowMillis;
        this.dispatcher = dispatcher;
        this.logger = logger;
        startTime = SystemClock.elapsedRealtime();
        // The rate is truncated to give the queue capacity, so 2.7 gives 2; a capacity below 1
        // makes the ArrayBlockingQueue constructor throw IllegalArgumentException.
        queueSize = (int)ratePerSecond;
        queue = new ArrayBlockingQueue(queueSize);
        pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, queue);
        level = 0;
        lastUpdate = 0;
    }

    public final int updateLevel() {
        if (lastUpdate == 0) {
            lastUpdate = System.currentTimeMillis();
        }
        // Example: lastUpdate 7000 ms ago with a 2000 ms window gives 3 steps. lastUpdate moves
        // only when the level changes, so elapsed time keeps adding up across calls that change
        // nothing.
        int steps = (int)((System.currentTimeMillis() - lastUpdate) / windowMillis);
        int size = this.queue.size();
        int current = level;
        int n;

        // A full queue raises the level, otherwise it decays
        if (size == queueSize) {
            n = Math.min(100, current + steps);
        } else {
            n = Math.max(0, current - steps);
        }

        if (level != n) {
            level = n;
            lastUpdate = System.currentTimeMillis();
        }

        return n;
    }

    public final void submit(ReportWithSessionId request, ResultListener2 callback) {
        // True only during the first 2000 ms after construction, measured on the elapsed-realtime
        // clock.
        boolean bl = SystemClock.elapsedRealtime() - this.startTime < 2000;

        dispatcher.dispatch(
            new PrioritizedEvent(request.report, EventPriority.HIGHEST, null),
            new PermissionResultHandlerLibrary(1, this, callback, request, bl)
        );
    }
}
