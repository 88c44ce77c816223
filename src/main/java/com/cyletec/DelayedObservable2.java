/*
 * Signals its observer through a DelayTask run on the given Scheduler once delay has passed in
 * unit.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Completable that executes after timeout.
 */
public final class DelayedObservable2 extends Completable {
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final long delay;

    public DelayedObservable2(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    /**
     * The task reaches the observer before scheduling so it can be disposed early;
     * DisposableHelper.replace then stores the scheduled handle in it and disposes that handle at
     * once if the task was already disposed.
     */
    @Override
    public final void subscribeActual(CompletableObserver observer) {
        DelayTask delayTask = new DelayTask(observer, 0);
        observer.onSubscribe(delayTask);
        DisposableHelper.replace(delayTask, scheduler.scheduleDirect(delayTask, delay, unit));
    }
}
