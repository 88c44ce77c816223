/*
 * Inner observer of one single source for a MergeParent. It keeps its Disposable in the
 * AtomicReference it extends, passes a success value on by storing it and calling the parent's
 * drain, and reports errors through the parent's shared error holder.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleMergeObserver extends AtomicReference implements SingleResultObserver {

    public final MergeParent parent;
    public volatile Object value;

    public SingleMergeObserver(MergeParent parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable e) {
        MergeParent parent = this.parent;
        AtomicReference observers = parent.observers;
        do {
            // Only the observer still registered in parent.observers handles the error: it clears
            // that slot and, if the error is accepted, stops the upstream and parent unless errors
            // are delayed, then drains. When another observer is registered, the error goes to
            // RxJavaPlugins.onError.
            if (observers.compareAndSet(this, null)) {
                if (parent.errors.addError(e)) {
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                        parent.cancel();
                    }
                    parent.drain();
                    return;
                }
                return;
            }
        } while (observers.get() == this);
        RxJavaPlugins.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        Disposables.setOnce(this, d);
    }

    @Override
    public final void onSuccess(Object value) {
        // value is volatile and written before drain, so the draining thread sees it.
        this.value = value;
        parent.drain();
    }
}
