package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * The AtomicReference slot holds the current Disposable3. kind 0 means owner is a RefCountSource;
 * any other value means an ObservableDispatch.
 */
public final class ResultObserverTask extends AtomicReference implements Runnable, Function2 {
    public long startTime;
    public SequentialDisposable upstream;
    public boolean done;
    public boolean cancelled;

    public ResultObserverTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object d) {
        switch (this.kind) {
            case 0:
                DisposableHelper.replace(this, (Disposable) d);
                // The cancelled flag is read while holding the owner's monitor, so the read is
                // ordered with any other code that locks that same owner.
                synchronized (((RefCountSource) this.owner)) {
                    if (this.cancelled) {
                        ((AbstractSubscriberSource) ((RefCountSource) this.owner).upstreamSource).onSubscriptionReady();
                    }
                }
                break;
            default:
                DisposableHelper.replace(this, (Disposable) d);
                synchronized (((ObservableDispatch) this.owner)) {
                    if (this.cancelled) {
                        ((ResettableSource) ((ObservableDispatch) this.owner).source).reset();
                    }
                }
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RefCountSource) this.owner).onTimeout(this);
                break;
            default:
                ((ObservableDispatch) this.owner).clearExpired(this);
                break;
        }
    }

    public final int kind;
    public final Object owner;
}
