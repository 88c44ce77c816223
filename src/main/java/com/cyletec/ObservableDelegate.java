/*
 * Observable over an upstream source, whose subscribe behaviour is chosen by variant. Variant 0
 * gives the observer an ObserverDisposable and schedules a PendingOpenRunnable on the scheduler,
 * storing the scheduled task in that disposable. Any other variant subscribes upstream through a
 * DisposableObserverWrapper, so disposal runs on the scheduler.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObservableDelegate extends AbstractSourceObservable {
    public final int variant;
    public final Scheduler source;

    public ObservableDelegate(Observable observable, Scheduler scheduler2, int i) {
        super(observable);
        this.variant = i;
        this.source = scheduler2;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.variant) {
            case 0: {
                ObserverDisposable observerDisposable = new ObserverDisposable(observer, 0);
                // The observer gets its Disposable before the task is scheduled, so it can dispose
                // at any point.
                observer.onSubscribe(observerDisposable);
                // setOnce stores the task only once; if the holder is already disposed, the task
                // is disposed at once.
                DisposableHelper.setOnce(observerDisposable, this.source.schedule(new PendingOpenRunnable(19, this, observerDisposable, false)));
                return;
            }
            default:
                this.upstream.subscribe(new DisposableObserverWrapper(observer, this.source));
                return;
        }
    }
}
