/*
 * Forwards events to a downstream Observer and fails with a TimeoutException when no next item
 * follows within the timeout. The inherited AtomicLong counts delivered items, and Long.MAX_VALUE
 * marks the terminal state. Whichever of onComplete, onError or a timeout swaps that value in
 * first wins. timer holds the upstream Disposable from onSubscribe; task holds the pending
 * timeout.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimeoutObserver3 extends AtomicLong implements Observer, Disposable, TimeoutSupport {
    public final Observer downstream;
    public final long timeout;
    public final Scheduler scheduler;
    public final SequentialDisposable task;
    public final TimeUnit unit;
    public final AtomicReference timer = new AtomicReference();

    public TimeoutObserver3(Observer observer3, long j, TimeUnit timeUnit, Scheduler scheduler) {
        this.downstream = observer3;
        this.timeout = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.task = new SequentialDisposable(1);
    }

    @Override
    public final void onTimeout(long j) {
        // Only a timeout whose index still matches fires. After item 1 the counter is 1; if item 2
        // arrives first, the counter becomes 2 and a late onTimeout(1) fails the swap.
        if (compareAndSet(j, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.timer);
            this.downstream.onError(new TimeoutException(Exceptions.timeoutMessage(this.timeout, this.unit)));
            this.scheduler.dispose();
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.timer);
        this.scheduler.dispose();
    }

    @Override
    public final boolean isDisposed() {
        // Reports disposal of the upstream only, not of the pending timeout.
        return DisposableHelper.isDisposed((Disposable) this.timer.get());
    }

    @Override
    public final void onComplete() {
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.getClass();
            DisposableHelper.dispose(this.task);
            this.downstream.onComplete();
            this.scheduler.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A second terminal signal goes to RxJavaPlugins.onError, because downstream has already
        // ended.
        if (getAndSet(Long.MAX_VALUE) == Long.MAX_VALUE) {
            RxJavaPlugins.onError(th);
        } else {
            this.task.getClass();
            DisposableHelper.dispose(this.task);
            this.downstream.onError(th);
            this.scheduler.dispose();
        }
    }

    @Override
    public final void onNext(Object obj) {
        long current = get();
        if (current != Long.MAX_VALUE) {
            long j = 1 + current;
            // If a timeout or terminal event wins this race, the item is dropped.
            if (compareAndSet(current, j)) {
                AtomicReference atomicReference = this.task;
                ((Disposable) atomicReference.get()).dispose();
                this.downstream.onNext(obj);
                RequestTask timeoutTask = new RequestTask(j, this);
                Disposable timeoutDisposable = this.scheduler.schedule(timeoutTask, this.timeout, this.unit);
                atomicReference.getClass();
                DisposableHelper.replace(atomicReference, timeoutDisposable);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable3) {
        // setOnce accepts only the first upstream Disposable.
        DisposableHelper.setOnce(this.timer, disposable3);
    }
}
