package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;

/**
 * Cancel action of a location request stream, run by DisposableAction when the emitter is
 * cancelled. Kind 15: FusedLocationSource drops the request subscriptions, resets the request and
 * disposes the enabled-state subscription. Written from its caller (FusedLocationSource).
 */
public final class DisposeTask implements Runnable2 {
    public final Object owner;
    public final Object disposables;
    public final Object subscription;
    public final int kind;

    public DisposeTask(Object owner, Object disposables, Object subscription, int kind) {
        this.owner = owner;
        this.disposables = disposables;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15:
                FusedLocationSource.callDisposeRequest((FusedLocationSource) this.owner, (CompositeDisposable) this.disposables, (EmptyCompletableObserver) this.subscription);
                return;
            default:
                throw new IllegalStateException("DisposeTask kind " + this.kind + " has no action");
        }
    }
}
