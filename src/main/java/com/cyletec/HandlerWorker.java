/*
 * Runs scheduled tasks on an Android Handler. Each task is wrapped, tagged with this worker and
 * posted as an asynchronous message after the requested delay. dispose marks the worker as
 * disposed and removes every message carrying that tag, and any scheduling after disposal returns
 * an empty disposable.
 */
package com.cyletec;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerWorker extends Worker {
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override // com.cyletec.Worker
    public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        Handler handler = this.handler;
        if (timeUnit == null) {
            ErrorReporter2.reportError("unit == null");
            return null;
        } else if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
            Message obtain = Message.obtain(handler, scheduledRunnable);
            // The worker itself is the message token, which lets dispose remove all of its pending
            // tasks in one call.
            obtain.obj = this;
            obtain.setAsynchronous(true);
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            // Checked a second time because dispose can set the volatile flag between the first
            // check and the post; in that case the task just posted is removed again.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            }
            return scheduledRunnable;
        }
    }

    @Override // com.cyletec.Worker, com.cyletec.Disposable2
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override // com.cyletec.Disposable2
    public final boolean isDisposed() {
        return this.disposed;
    }
}
