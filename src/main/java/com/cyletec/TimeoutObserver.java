/*
 * Relays upstream items to a downstream observer while enforcing a timeout per item. After each
 * item, a selector supplies a source, and a TimeoutWatcher subscribed to that source can end the
 * stream by reporting a timeout or a failure. The inherited AtomicLong holds the index of the
 * latest item, and Long.MAX_VALUE marks termination. Compare-and-set on that value lets only the
 * watcher for the current item, or a single terminal event, reach downstream.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimeoutObserver extends AtomicLong implements Observer, Disposable, ErrorListener {
    public final Observer downstream;
    public final ValueTransform timeoutSelector;
    public final DisposableSlot timeoutSwitch;
    /**
     * Holds the upstream Disposable, which onSubscribe sets at most once.
     */
    public final AtomicReference timeoutDisposable = new AtomicReference();

    public TimeoutObserver(Observer actual, ValueTransform itemTimeoutIndicator) {
        this.downstream = actual;
        this.timeoutSelector = itemTimeoutIndicator;
        this.timeoutSwitch = new DisposableSlot(1);
    }

    @Override
    public final void onTimeout(long curTimeout) {
        // Wins only if no newer item arrived: a watcher created for item 3 fires with 3, but once
        // item 4 has raised the counter to 4, that timeout is ignored.
        if (compareAndSet(curTimeout, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.timeoutDisposable);
            this.downstream.onError(new TimeoutException());
        }
    }

    @Override
    public final void onFailure(long errIndex, Throwable ex) {
        // A failure from a stale or already-terminated watcher goes to the global RxJavaPlugins
        // handler instead of downstream.
        if (compareAndSet(errIndex, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.timeoutDisposable);
            this.downstream.onError(ex);
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.timeoutDisposable);
        DisposableHelper.dispose(this.timeoutSwitch);
    }

    @Override
    public final boolean isDisposed() {
        // Reports only the upstream subscription's state, not the current watcher's.
        return DisposableHelper.isDisposed((Disposable) this.timeoutDisposable.get());
    }

    @Override
    public final void onComplete() {
        // getAndSet lets only the first terminal event pass; it also cancels the pending watcher
        // so it cannot fire afterwards.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableHelper.dispose(this.timeoutSwitch);
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableHelper.dispose(this.timeoutSwitch);
            this.downstream.onError(e);
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onNext(Object t) {
        long curTimeout = get();
        // Items arriving after termination are dropped.
        if (curTimeout == Long.MAX_VALUE) {
            return;
        }
        long curIndex = 1 + curTimeout;
        // The compare-and-set fails if a timeout or terminal event has just set Long.MAX_VALUE;
        // the item is then dropped.
        if (compareAndSet(curTimeout, curIndex)) {
            // Cancels the previous item's watcher before emitting, so that watcher can no longer
            // time the stream out.
            Disposable d = (Disposable) this.timeoutSwitch.get();
            if (d != null) {
                d.dispose();
            }
            Observer observer3 = this.downstream;
            observer3.onNext(t);
            PlaceSubscribable o;
            try {
                // If the selector throws or returns null, fatal errors are rethrown; otherwise
                // upstream is disposed, the state is marked terminated and the error goes
                // downstream.
                Object apply = this.timeoutSelector.apply(t);
                Objects.requireNonNull(apply, "The itemTimeoutIndicator returned a null ObservableSource.");
                o = (PlaceSubscribable) apply;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                Disposable d2 = (Disposable) this.timeoutDisposable.get();
                d2.dispose();
                getAndSet(Long.MAX_VALUE);
                observer3.onError(e);
                return;
            }
            TimeoutWatcher sourceObserver = new TimeoutWatcher(curIndex, this);
            // The new watcher is subscribed only if the slot has not been disposed in the
            // meantime.
            if (DisposableHelper.replace(this.timeoutSwitch, sourceObserver)) {
                o.subscribe(sourceObserver);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this.timeoutDisposable, d);
    }
}
