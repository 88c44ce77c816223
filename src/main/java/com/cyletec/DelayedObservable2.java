package com.cyletec;

import java.util.concurrent.TimeUnit;

/**
 * Completable that executes after timeout.
 */
public final class DelayedObservable2 extends Completable {
    public final Scheduler2 scheduler;
    public final TimeUnit unit;
    public final long delay;

    public DelayedObservable2(long delay, TimeUnit unit, Scheduler2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        DelayTask delayTask = new DelayTask(observer, 0);
        observer.onSubscribe(delayTask);
        DisposableHelper.replace(delayTask, scheduler.scheduleDirect(delayTask, delay, unit));
    }
}
