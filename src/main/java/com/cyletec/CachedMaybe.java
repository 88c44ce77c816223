/*
 * Wraps a Maybe so that its upstream is subscribed at most once and its single outcome is replayed
 * to every observer, including those arriving after it finished. Observers live in a copy-on-write
 * array swapped by compare-and-set. The first observer whose add succeeds takes the upstream, and
 * a terminal signal swaps in TERMINATED and delivers to everyone present. Later subscribers find
 * TERMINATED and read the cached error or value directly.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CachedMaybe extends Maybe implements MaybeObserver {

    /**
     * TERMINATED and EMPTY are both zero-length but distinct objects compared by identity: EMPTY
     * means no observers yet, TERMINATED means the outcome is known.
     */
    public static final ObserverWrapper[] TERMINATED = new ObserverWrapper[0];
    public static final ObserverWrapper[] EMPTY = new ObserverWrapper[0];

    /**
     * Holds the upstream until the first successful subscriber takes it with getAndSet(null).
     */
    public final AtomicReference source;
    public final AtomicReference observers;
    public Throwable error;
    public Object value;

    public CachedMaybe(Maybe maybe) {
        this.source = new AtomicReference(maybe);
        this.observers = new AtomicReference(EMPTY);
    }

    /**
     * Copy-on-write removal builds an array without the observer and swaps it in; if another
     * thread changed the array in the meantime, the outer loop starts over from the new array. An
     * empty or TERMINATED array, or an observer that is not present, returns without change.
     */
    public final void remove(ObserverWrapper observer) {
        while (true) {
            ObserverWrapper[] current = (ObserverWrapper[]) this.observers.get();
            int length = current.length;
            if (length == 0) {
                return;
            }

            int index = 0;
            while (index < length && current[index] != observer) {
                index++;
            }

            if (index >= length) {
                return;
            }

            // Removing the last observer returns to the shared EMPTY sentinel rather than a fresh
            // empty array, so identity checks against TERMINATED stay correct.
            ObserverWrapper[] next = length == 1
                    ? EMPTY
                    : new ObserverWrapper[length - 1];
            if (length != 1) {
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, (length - index) - 1);
            }

            do {
                if (this.observers.compareAndSet(current, next)) {
                    return;
                }
            } while (this.observers.get() == current);
        }
    }

    @Override
    public final void onComplete() {
        // getAndSet hands the observer array to exactly one terminal call and makes later adds see
        // TERMINATED; disposed observers are skipped.
        for (ObserverWrapper observer : (ObserverWrapper[]) this.observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // The error here, and the value in onSuccess, is stored before the swap so that
        // subscribers who later find TERMINATED can replay it.
        this.error = error;
        for (ObserverWrapper observer : (ObserverWrapper[]) this.observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onError(error);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(Object value) {
        this.value = value;
        for (ObserverWrapper observer : (ObserverWrapper[]) this.observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onSuccess(value);
            }
        }
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        ObserverWrapper wrapper = new ObserverWrapper(observer, this);
        // onSubscribe runs before the add so the observer can dispose early; a dispose that races
        // with the add is caught by the isDisposed check after the swap.
        observer.onSubscribe(wrapper);
        while (true) {
            ObserverWrapper[] current = (ObserverWrapper[]) this.observers.get();
            if (current == TERMINATED) {
                break;
            }

            int length = current.length;
            ObserverWrapper[] next = new ObserverWrapper[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = wrapper;

            do {
                if (this.observers.compareAndSet(current, next)) {
                    if (wrapper.isDisposed()) {
                        this.remove(wrapper);
                        return;
                    } else {
                        // the upstream is subscribed only once, by the first observer
                        io.reactivex.rxjava3.core.MaybeSource upstream = (io.reactivex.rxjava3.core.MaybeSource) this.source.getAndSet(null);
                        if (upstream != null) {
                            ((Maybe) upstream).subscribe(this);
                        }
                        return;
                    }
                }
            } while (this.observers.get() == current);
        }

        // Replay order is a stored error first, then a non-null value, otherwise completion; for
        // example, after onSuccess("a") a late subscriber gets onSuccess("a").
        if (!wrapper.isDisposed()) {
            Throwable error = this.error;
            if (error != null) {
                observer.onError(error);
                return;
            }

            Object value = this.value;
            if (value != null) {
                observer.onSuccess(value);
                return;
            }

            observer.onComplete();
        }
    }
}
