/*
 * Cancellation handle. When the delay j is positive, a CancelTask is scheduled on the executor
 * after j milliseconds; otherwise future stays null. cancel() cancels that future and reports the
 * callback to the owner with false.
 */
package com.cyletec;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledCancelable {
    public final CancelCallback callback;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final CancellationOwner owner;
    public volatile ScheduledFuture future;

    public ScheduledCancelable(CancellationOwner cancellationOwner, ScheduledExecutorService scheduledExecutorService, long j, CancelCallback cancelCallback) {
        this.callback = cancelCallback;
        this.owner = cancellationOwner;
        if (j > 0) {
            this.future = scheduledExecutorService.schedule(new CancelTask(14, this, cancellationOwner, cancelCallback, false), j, TimeUnit.MILLISECONDS);
        }
    }

    public final void cancel() {
        // compareAndSet lets only the first cancel() proceed, so this method tells the owner at
        // most once; the future is cancelled without interrupting a task that is already running.
        if (this.cancelled.compareAndSet(false, true)) {
            ScheduledFuture scheduledFuture = this.future;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            this.owner.complete(this.callback, false);
        }
    }
}
