/*
 * Passes a Single's outcome to downstream unless run, the timeout action, fires first. The object
 * itself, as an AtomicReference, holds the upstream Disposable. Whichever of onSuccess, onError or
 * run swaps it to DISPOSED first decides the outcome: a late success is dropped and a late error
 * goes to tp5.c. On timeout, downstream gets a TimeoutException when fallback is null. Otherwise
 * fallback is subscribed with timeoutTask, which wraps the same downstream.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class TimeoutSingleObserver extends AtomicReference implements ty8, Runnable, Disposable {
    public final ty8 downstream;
    public Single fallback;
    public final AtomicReference timer;
    public final long timeout;
    public final jd3 timeoutTask;
    public final TimeUnit unit;

    public TimeoutSingleObserver(ty8 downstream, Single fallback, long timeout, TimeUnit timeUnit) {
        this.downstream = downstream;
        this.fallback = fallback;
        this.timeout = timeout;
        this.unit = timeUnit;
        this.timer = new AtomicReference();
        // timeoutTask exists only alongside a fallback, so dispose checks it for null.
        if (fallback != null) {
            this.timeoutTask = new jd3(downstream, 8);
        } else {
            this.timeoutTask = null;
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.timer);
        jd3 task = this.timeoutTask;
        if (task != null) {
            DisposableHelper.dispose(task);
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onError(Throwable error) {
        Disposable disposable = (Disposable) get();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        // The compareAndSet lets only one terminal path through. Once run or onSuccess has won,
        // this error never reaches downstream.
        if (disposable == disposed || !compareAndSet(disposable, disposed)) {
            tp5.c(error);
        } else {
            // The winner cancels timer so a pending timeout does not run later; even if it did,
            // run's dispose would return false.
            DisposableHelper.dispose(this.timer);
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // If dispose or a terminal call has already stored DISPOSED, setOnce disposes the incoming
        // upstream right away.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        Disposable disposable = (Disposable) get();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (disposable == disposed || !compareAndSet(disposable, disposed)) {
            return;
        }
        DisposableHelper.dispose(this.timer);
        this.downstream.onSuccess(value);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // dispose returns true only for the caller that swaps in DISPOSED, so a timeout after
        // success or error does nothing; it also cancels the upstream.
        if (DisposableHelper.dispose(this)) {
            Single source = this.fallback;
            // Without a fallback the timeout is reported as an error, otherwise the fallback takes over.
            if (source == null) {
                this.downstream.onError(new TimeoutException(pw2.e(this.timeout, this.unit)));
            } else {
                // fallback is cleared before subscribing, so this observer keeps no reference to
                // it after the switch.
                this.fallback = null;
                ((Single) source).subscribe(this.timeoutTask);
            }
        }
    }
}
