/*
 * Inner observer that serves a SwitchMainObserver and is also an Observable of the dca source. It
 * keeps its upstream Disposable in an AtomicReference. A first onNext or an onComplete puts it on
 * the parent's queue and drains. An error tears the parent down.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SwitchInnerObserver extends Observable implements Observer, Disposable {
    public final SwitchMainObserver parent;
    public final dca source;
    public final AtomicReference upstream;
    public final AtomicBoolean subscribed;

    public SwitchInnerObserver(SwitchMainObserver parent, dca source) {
        this.parent = parent;
        this.source = source;
        this.upstream = new AtomicReference();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        final SwitchMainObserver main = this.parent;
        // Queued and drained with no disposal check, unlike onNext.
        main.queue.offer(this);
        main.drain();
    }

    @Override
    public final void onError(Throwable e) {
        // After disposal the error is sent to RxJavaPlugins.onError instead of reaching the
        // parent.
        if (!isDisposed()) {
            SwitchMainObserver main = this.parent;
            main.upstream.dispose();
            ObserverSlot observerSlot = main.observerSlot;
            observerSlot.getClass();
            DisposableHelper.dispose(observerSlot);
            main.resources.dispose();
            // Only an error that tryAddError accepts sets done and drains. Otherwise the parent's
            // upstream, slot and resources are disposed and nothing else happens.
            if (main.errors.tryAddError(e)) {
                main.done = true;
                main.drain();
                return;
            }
            return;
        }
        RxJavaPlugins.onError(e);
    }

    @Override
    public final void onNext(Object obj) {
        // dispose returns true only for the call that actually disposes, so only the first item
        // enqueues this observer. Later items are dropped.
        if (DisposableHelper.dispose(this.upstream)) {
            SwitchMainObserver main = this.parent;
            main.queue.offer(this);
            main.drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.upstream, disposable);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(observer);
        // Set only after source.subscribe returns.
        this.subscribed.set(true);
    }
}
