/*
 * Observer that passes events downstream until it is disposed, and runs the actual disposal on a
 * given scheduler. The inherited AtomicBoolean is the disposed flag. dispose sets it once and
 * schedules a DisposeRunnable. After that, onNext and onComplete are dropped and onError goes to
 * RxJavaPlugins instead of downstream.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class DisposableObserverWrapper extends AtomicBoolean implements Observer, Disposable {
    public final Observer downstream;
    public final Scheduler scheduler;
    public Disposable upstream;

    @Override
    public final boolean isDisposed() {
        return get();
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // After disposal, errors still go to the global handler so they are not lost.
        if (get()) {
            RxJavaPlugins.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!get()) {
            this.downstream.onNext(obj);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate accepts only the first upstream. A null or second Disposable is rejected and
        // reported, and downstream receives this wrapper as its Disposable.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    public DisposableObserverWrapper(Observer observer, Scheduler scheduler2) {
        this.downstream = observer;
        this.scheduler = scheduler2;
    }

    @Override
    public final void dispose() {
        // compareAndSet makes only the first dispose call schedule work; later calls do nothing.
        if (compareAndSet(false, true)) {
            this.scheduler.schedule(new DisposeRunnable(this, 25));
        }
    }
}
