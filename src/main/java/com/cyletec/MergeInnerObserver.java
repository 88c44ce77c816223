/*
 * Inner RxJava observer that feeds one source into a shared MergeCoordinator. Values are queued
 * under the coordinator's lock, each tagged 1 or 2 by the delayed flag. Completion removes this
 * observer from the coordinator's disposables, and errors go into the coordinator's shared error
 * holder. Each terminal event lowers the active count, and every event ends in drain, so only the
 * coordinator delivers downstream. The observer is itself the AtomicReference that holds its
 * upstream Disposable.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class MergeInnerObserver extends AtomicReference<Disposable> implements Observer, Disposable {
    public final boolean delayed;
    public final MergeCoordinator parent;

    public MergeInnerObserver(MergeCoordinator parent, boolean z) {
        this.parent = parent;
        this.delayed = z;
    }

    @Override
    public final void dispose() {
        DisposableUtil.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableUtil.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        MergeCoordinator parent = this.parent;
        // Both mode branches do the same work, so a change to one must be mirrored in the other.
        switch (parent.mode) {
            case 0:
                parent.disposables.delete(this);
                parent.active.decrementAndGet();
                parent.drain();
                return;
            default:
                parent.disposables.delete(this);
                parent.active.decrementAndGet();
                parent.drain();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        MergeCoordinator parent = this.parent;
        switch (parent.mode) {
            case 0:
                // When tryAddError returns false the active count is not lowered and no drain
                // runs; the error goes to RxJavaPlugins.onError, the global handler, instead.
                if (ErrorAccumulator.tryAddError(parent.errors, th)) {
                    parent.active.decrementAndGet();
                    parent.drain();
                    return;
                }
                RxJavaPlugins.onError(th);
                return;
            default:
                if (ErrorAccumulator.tryAddError(parent.errors, th)) {
                    parent.active.decrementAndGet();
                    parent.drain();
                    return;
                }
                RxJavaPlugins.onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        MergeCoordinator parent = this.parent;
        boolean z = this.delayed;
        switch (parent.mode) {
            case 0:
                // The lock keeps each tag-and-value pair whole when several inner observers emit
                // at once; drain is called after the lock is released.
                synchronized (parent) {
                    QueueDrainHelper queue = parent.queue;
                    Integer valueOf = z ? Integer.valueOf(1) : Integer.valueOf(2);
                    queue.offer(valueOf, obj);
                }
                parent.drain();
                return;
            default:
                synchronized (parent) {
                    QueueDrainHelper queue2 = parent.queue;
                    Integer valueOf2 = z ? Integer.valueOf(1) : Integer.valueOf(2);
                    queue2.offer(valueOf2, obj);
                }
                parent.drain();
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableUtil.setOnce(this, disposable);
    }
}
