/*
 * Base for an RxJava Observer that holds its upstream Disposable in an atomic reference so it can
 * be disposed from any thread. onSubscribe stores the first Disposable it receives. dispose swaps
 * in the DISPOSED marker, and isDisposed checks for that marker.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

public abstract class AbstractDisposableSubscriber implements Observer, Disposable {

    public final AtomicReference upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        AtomicReference atomicReference;
        Class<?> cls = getClass();
        Objects.requireNonNull(disposable, "next is null");
        // compareAndSet only succeeds while the slot is null; once it holds anything the loop
        // exits.
        do {
            atomicReference = this.upstream;
            if (atomicReference.compareAndSet(null, disposable)) {
                return;
            }
        } while (atomicReference.get() == null);
        // A second Disposable arriving after the slot is filled is cancelled at once. It is
        // reported as a double subscription only if this observer was not already disposed.
        disposable.dispose();
        if (atomicReference.get() != DisposableHelper.DISPOSED) {
            EndConsumerHelper.reportDoubleSubscription(cls);
        }
    }
}
