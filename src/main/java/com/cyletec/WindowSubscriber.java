/*
 * Splits an upstream Observable into consecutive windows of count items. Each window is emitted
 * downstream wrapped in ObservableDispatchLibrary. The inherited AtomicInteger counts holds: 1 for
 * the downstream, plus 1 per window opened, minus 1 per run call. The upstream subscription is
 * disposed only when the count reaches 0.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WindowSubscriber extends AtomicInteger implements Observer, Disposable, Runnable {
    public long produced;
    public Disposable subscription;
    public UnicastWindow window;
    public final Observer downstream;
    public final long count;
    public final int size;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public WindowSubscriber(Observer actual, long index, int bufferSize) {
        this.downstream = actual;
        this.count = index;
        this.size = bufferSize;
        lazySet(1);
    }

    @Override // com.cyletec.Disposable3
    public final void dispose() {
        // compareAndSet lets only the first dispose release the downstream's hold. Repeated calls
        // cannot decrement again.
        if (this.cancelled.compareAndSet(false, true)) {
            run();
        }
    }

    @Override // com.cyletec.Disposable3
    public final boolean isDisposed() {
        return this.cancelled.get();
    }

    @Override // com.cyletec.Observer3
    public final void onComplete() {
        UnicastWindow window = this.window;
        if (window != null) {
            this.window = null;
            window.onComplete();
        }
        // The open window is terminated before the downstream sees the same event.
        this.downstream.onComplete();
    }

    @Override // com.cyletec.Observer3
    public final void onError(Throwable t) {
        UnicastWindow window = this.window;
        if (window != null) {
            this.window = null;
            window.onError(t);
        }
        this.downstream.onError(t);
    }

    @Override // com.cyletec.Observer3
    public final void onNext(Object t) {
        ObservableDispatchLibrary observableDispatch;
        UnicastWindow window = this.window;
        // A new window opens only when none is open and the subscriber is not disposed. After
        // dispose, items arriving with no open window are dropped.
        if (window != null || this.cancelled.get()) {
            observableDispatch = null;
        } else {
            // Counted before the window is created with this as its Runnable.
            getAndIncrement();
            window = UnicastWindow.create(this.size, this);
            this.window = window;
            observableDispatch = new ObservableDispatchLibrary(window);
            this.downstream.onNext(observableDispatch);
        }
        if (window != null) {
            window.onNext(t);
            long j = this.produced + 1;
            // Example with count 3: items 1 to 3 fill a window that completes after item 3, and
            // item 4 opens the next.
            if (j >= this.count) {
                this.produced = 0;
                this.window = null;
                window.onComplete();
            } else {
                this.produced = j;
            }
            // If tryClaim on the wrapper succeeds after emission, the fresh window is completed
            // and cleared at once.
            if (observableDispatch != null && observableDispatch.tryClaim()) {
                this.window = null;
                window.onComplete();
            }
        }
    }

    @Override // com.cyletec.Observer3
    public final void onSubscribe(Disposable d) {
        if (DisposableValidator.validate(this.subscription, d)) {
            this.subscription = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Disposes the upstream only on the release that brings the count to 0. It relies on
        // onSubscribe having set the subscription.
        if (decrementAndGet() == 0) {
            this.subscription.dispose();
        }
    }
}
