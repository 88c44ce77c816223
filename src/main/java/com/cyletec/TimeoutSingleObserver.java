package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Passes a single result downstream unless the timer fires first. The object's own reference holds
 * the upstream disposable. Whichever path first swaps it to DISPOSED delivers the one terminal
 * event.
 */
public final class TimeoutSingleObserver extends AtomicReference implements ty8, Runnable, va2 {
    public final ty8 downstream;
    public cz8 fallback;
    public final AtomicReference timer;
    public final long timeout;
    public final jd3 timeoutTask;
    public final TimeUnit unit;

    public TimeoutSingleObserver(ty8 downstream, cz8 fallback, long timeout, TimeUnit timeUnit) {
        this.downstream = downstream;
        this.fallback = fallback;
        this.timeout = timeout;
        this.unit = timeUnit;
        this.timer = new AtomicReference();
        if (fallback != null) {
            this.timeoutTask = new jd3(downstream, 8);
        } else {
            this.timeoutTask = null;
        }
    }

    @Override
    public final void dispose() {
        eb2.dispose(this);
        eb2.dispose(this.timer);
        jd3 task = this.timeoutTask;
        // This is null when no fallback was given.
        if (task != null) {
            eb2.dispose(task);
        }
    }

    @Override
    public final boolean isDisposed() {
        return eb2.isDisposed((va2) get());
    }

    @Override
    public final void onError(Throwable error) {
        va2 disposable = (va2) get();
        eb2 disposed = eb2.DISPOSED;
        // An error arriving after the race is lost goes to tp5.c and never reaches downstream.
        if (disposable == disposed || !compareAndSet(disposable, disposed)) {
            tp5.c(error);
        } else {
            eb2.dispose(this.timer);
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onSubscribe(va2 disposable) {
        eb2.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        va2 disposable = (va2) get();
        eb2 disposed = eb2.DISPOSED;
        // A value arriving after the race is lost is dropped without notice.
        if (disposable == disposed || !compareAndSet(disposable, disposed)) {
            return;
        }
        // The timer is disposed before delivery so it stops waiting.
        eb2.dispose(this.timer);
        this.downstream.onSuccess(value);
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (eb2.dispose(this)) {
            cz8 source = this.fallback;
            // Without a fallback the timeout is reported as an error, otherwise the fallback takes over.
            if (source == null) {
                this.downstream.onError(new TimeoutException(pw2.e(this.timeout, this.unit)));
            } else {
                // Cleared first so the fallback is subscribed at most once. timeoutTask is built
                // from downstream, and only when a fallback exists.
                this.fallback = null;
                ((by8) source).k(this.timeoutTask);
            }
        }
    }
}
