/*
 * Schedules runnables on an Android Handler, either directly through schedule or through workers
 * bound to the same handler.
 */
package com.cyletec;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final TaskWorker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final Releasable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            // A null argument is reported and yields a null handle instead of throwing.
            ErrorReporter2.reportError("run == null");
            return null;
        } else if (unit != null) {
            HandlerTask task = new HandlerTask(this.handler, run);
            Message message = Message.obtain(this.handler, task);
            // Asynchronous messages are not held back by the looper's synchronization barriers.
            message.setAsynchronous(true);
            // TimeUnit.toMillis truncates, so any sub-millisecond part of the delay is dropped.
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // The task is also the handle the caller uses to release it.
            return task;
        } else {
            ErrorReporter2.reportError("unit == null");
            return null;
        }
    }
}
