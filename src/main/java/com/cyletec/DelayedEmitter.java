/*
 * Delivers a debounced value from a scheduled task back to its parent, which is either a
 * backpressured subscriber (kind 0) or a plain observer (kind 1). The parent's index is compared
 * with the token captured at creation, so a task whose item has since been superseded emits
 * nothing. The once flag lets each task emit at most one time. The atomic reference itself is the
 * disposable state, which dispose sets to DISPOSED through DisposableHelper for both kinds.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

public final class DelayedEmitter extends AtomicReference implements Runnable, Disposable {
    public final int kind;
    public final AtomicBoolean once = new AtomicBoolean();
    public final Object value;
    public final long token;
    public final Object parent;

    public DelayedEmitter(Object obj, long l, DebounceSubscriber subscriber) {
        this.kind = 0;
        this.value = obj;
        this.token = l;
        this.parent = subscriber;
    }

    public DelayedEmitter(Object obj, long j, DebounceObserver observer) {
        this.kind = 1;
        this.value = obj;
        this.token = j;
        this.parent = observer;
    }

    public void emitIfCurrent() {
        if (this.once.compareAndSet(false, true)) {
            DebounceSubscriber subscriber = (DebounceSubscriber) this.parent;
            long j = this.token;
            Object obj = this.value;
            // A newer item raises subscriber.index, so a stale token drops this value silently.
            if (j == subscriber.index) {
                // A nonzero subscriber.get() lets the value go out, after which
                // RequestCounters.produced takes one from it. A zero cancels the subscriber and
                // signals MissingBackpressureException downstream.
                if (subscriber.get() != 0L) {
                    subscriber.downstream.onNext(obj);
                    RequestCounters.produced(subscriber, 1L);
                    DisposableHelper.dispose(this);
                    return;
                }
                subscriber.cancel();
                subscriber.downstream.onError(MissingBackpressureException.createDefault());
            }
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return get() == DisposableHelper.DISPOSED;
            default:
                return get() == DisposableHelper.DISPOSED;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                emitIfCurrent();
                return;
            default:
                if (this.once.compareAndSet(false, true)) {
                    DebounceObserver observer = (DebounceObserver) this.parent;
                    long j = this.token;
                    Object obj = this.value;
                    // The observer has no demand check, so a current token is enough to emit.
                    if (j == observer.index) {
                        observer.downstream.onNext(obj);
                        DisposableHelper.dispose(this);
                    }
                }
                return;
        }
    }
}
