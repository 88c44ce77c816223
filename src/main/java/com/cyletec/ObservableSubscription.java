/*
 * A Single that subscribes its source using the Scheduler held in transformer, in one of two ways
 * chosen by index. Index 0 subscribes at once through a SubscribeOnTask wrapper. Any other index
 * gives the downstream a ModeSwitchingObserver, then schedules that observer directly and records
 * the scheduled task's Disposable in the observer's resource.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObservableSubscription extends Single {
    public final int index;
    public final Single source;
    public final Scheduler transformer;

    public ObservableSubscription(Single source, Scheduler transformer, int index) {
        this.index = index;
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final void subscribeActual(SingleResultObserver observer) {
        int index = this.index;
        Scheduler transformer = this.transformer;
        Single source = this.source;
        switch (index) {
            case 0:
                // Subscribes the source on the calling thread and hands the scheduler to the
                // SubscribeOnTask wrapper with variant 1.
                source.subscribe(new SubscribeOnTask(observer, transformer, 1));
                return;
            default:
                ModeSwitchingObserver switchingObserver = new ModeSwitchingObserver(observer, source);
                // onSubscribe runs before scheduling, so the downstream already holds a Disposable
                // if the scheduled work starts at once.
                observer.onSubscribe(switchingObserver);
                Disposable scheduleDirect = transformer.scheduleDirect(switchingObserver);
                // The observer's resource must be a SequentialDisposable that
                // DisposableHelper.replace can update. replace stores the scheduled Disposable
                // without disposing any value already there.
                SequentialDisposable sequentialDisposable = (SequentialDisposable) switchingObserver.resource;
                sequentialDisposable.getClass();
                DisposableHelper.replace(sequentialDisposable, scheduleDirect);
                return;
        }
    }
}
