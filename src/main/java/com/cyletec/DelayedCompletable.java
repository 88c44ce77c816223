/*
 * Completable that, on subscription, hands a DelayDisposable wrapping the observer to the
 * scheduler, to run once after the given delay.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;

public final class DelayedCompletable extends BaseCompletable {

    public final long delay;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;

    public DelayedCompletable(long delay, TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        DelayDisposable disposable = new DelayDisposable(observer);
        // The observer receives the disposable before anything is scheduled, so it can dispose it
        // from the very start.
        observer.onSubscribe(disposable);
        // The scheduled task handle returned by scheduleDirect is stored into the disposable's
        // slot.
        DisposableSlots.trySet(disposable, this.scheduler.scheduleDirect(disposable, this.delay, this.unit));
    }
}
