/*
 * Coordinates one inner observer per source for a zip. The AtomicInteger starts at the source
 * count, and values holds one slot per source. Mode 0 is built for a MaybeObserver with a
 * ValueTransform, and mode 1 for a SingleResultObserver with a Wrapper3. dispose and errorOut both
 * claim termination with getAndSet(0). Only the first call that still sees a positive count
 * disposes the observers and clears values. An error that arrives after that goes to
 * RxJavaPlugins.onError.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ZipCoordinator extends AtomicInteger implements Disposable {
    /**
     * 0 for the MaybeObserver constructor and 1 for the SingleResultObserver one; each inner
     * observer gets the same mode.
     */
    public final int mode;
    public final Object downstream;
    public final ValueTransform zipper;
    public final AtomicReference[] subscribers;
    /**
     * Holds one slot per source and is set to null once the coordinator terminates.
     */
    public Object[] values;

    public ZipCoordinator(int i, ValueTransform transform, MaybeObserver observer) {
        super(i);
        this.mode = 0;
        this.downstream = observer;
        this.zipper = transform;
        ZipInnerObserver[] innerObservers = new ZipInnerObserver[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Each inner observer knows its own index and the mode.
            innerObservers[i2] = new ZipInnerObserver(this, i2, 0);
        }
        this.subscribers = innerObservers;
        this.values = new Object[i];
    }

    public ZipCoordinator(SingleResultObserver observer, int i, Wrapper3 wrapper) {
        super(i);
        this.mode = 1;
        this.downstream = observer;
        this.zipper = wrapper;
        ZipInnerObserver[] innerObservers = new ZipInnerObserver[i];
        for (int i2 = 0; i2 < i; i2++) {
            innerObservers[i2] = new ZipInnerObserver(this, i2, 1);
        }
        this.subscribers = innerObservers;
        this.values = new Object[i];
    }

    /**
     * Disposes every inner observer except the one at index i; with four sources and i = 1, the
     * first loop disposes index 0 and the second disposes indexes 2 and 3.
     */
    public void disposeOthers(int i) {
        ZipInnerObserver[] innerObservers = (ZipInnerObserver[]) this.subscribers;
        int length = innerObservers.length;
        for (int i2 = 0; i2 < i; i2++) {
            DisposableHelper.dispose(innerObservers[i2]);
        }
        while (++i < length) {
            DisposableHelper.dispose(innerObservers[i]);
        }
    }

    public void errorOut(Throwable th, int i) {
        // Only the first terminal call reaches downstream; when the count is already 0, the error
        // is handed to RxJavaPlugins.onError instead.
        if (getAndSet(0) > 0) {
            ZipInnerObserver[] innerObservers = (ZipInnerObserver[]) this.subscribers;
            int length = innerObservers.length;
            for (int i2 = 0; i2 < i; i2++) {
                DisposableHelper.dispose(innerObservers[i2]);
            }
            while (++i < length) {
                DisposableHelper.dispose(innerObservers[i]);
            }
            this.values = null;
            ((SingleResultObserver) this.downstream).onError(th);
            return;
        }
        RxJavaPlugins.onError(th);
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                // Both branches are the same: the first call that sees a positive count disposes
                // every inner observer and drops the values, and later calls do nothing.
                if (getAndSet(0) > 0) {
                    for (ZipInnerObserver innerObserver : (ZipInnerObserver[]) this.subscribers) {
                        DisposableHelper.dispose(innerObserver);
                    }
                    this.values = null;
                }
                return;
            default:
                if (getAndSet(0) > 0) {
                    for (ZipInnerObserver innerObserver2 : (ZipInnerObserver[]) this.subscribers) {
                        DisposableHelper.dispose(innerObserver2);
                    }
                    this.values = null;
                }
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.mode) {
            case 0:
                // True once the count has been set to 0 by dispose or errorOut; both modes answer
                // the same way.
                return get() <= 0;
            default:
                return get() <= 0;
        }
    }
}
