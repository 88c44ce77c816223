/*
 * Observer that runs a first source and, when it completes, subscribes itself to a second source
 * held in source, forwarding events from both to one downstream. kind picks the second source's
 * type: 0 a completable, 1 a maybe, anything else a single. The object is itself the
 * AtomicReference to the current upstream Disposable, which the completion step clears and the
 * next onSubscribe fills. For example, first values a and b, then a maybe that succeeds with x,
 * reach the downstream as a, b, x and one onComplete.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SwitchableSubscriber extends AtomicReference implements Observer, CompletableObserver, Disposable, MaybeObserver, SingleResultObserver {
    public final int kind;

    /**
     * Second source; set to null just before it is subscribed, so it is subscribed once and not
     * kept afterwards.
     */
    public Object source;

    public final Observer downstream;

    /**
     * False while the first source runs; true once it has completed and the switch has begun.
     */
    public boolean done;

    public SwitchableSubscriber(Observer downstream, Object source, int kind) {
        super();
        this.kind = kind;
        this.downstream = downstream;
        this.source = source;
    }

    /**
     * Every kind disposes whichever upstream is currently stored, so disposing stops the first or
     * the second source alike.
     */
    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                DisposableHelper.dispose(this);
                break;
            case 1:
                DisposableHelper.dispose(this);
                break;
            default:
                DisposableHelper.dispose(this);
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return DisposableHelper.isDisposed((Disposable) get());
            case 1:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                if (!done) {
                    done = true;
                    // replace stores null without disposing the finished upstream; the slot must
                    // be empty for setOnce in onSubscribe to accept the second source's
                    // disposable.
                    DisposableHelper.replace(this, null);
                    Marker32 completable = (Marker32) source;
                    source = null;
                    ((CompletableBase) completable).subscribeWith(this);
                    break;
                } else {
                    // For kinds 0 and 1, a completion after the switch comes from the second
                    // source and completes the downstream.
                    downstream.onComplete();
                    break;
                }
            case 1:
                if (!done) {
                    done = true;
                    DisposableHelper.replace(this, null);
                    MaybeSource maybe = (MaybeSource) source;
                    source = null;
                    ((MaybeBase) maybe).subscribeWith(this);
                    break;
                } else {
                    downstream.onComplete();
                    break;
                }
            // For other kinds the second source is a single, whose result arrives through
            // onSuccess.
            default:
                done = true;
                DisposableHelper.replace(this, null);
                Marker10 single = (Marker10) source;
                source = null;
                ((SingleBase) single).subscribeWith(this);
                break;
        }
    }


    /**
     * Errors from either source go straight to the downstream, and an error ends the chain without
     * switching.
     */
    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                downstream.onError(th);
                break;
            case 1:
                downstream.onError(th);
                break;
            default:
                downstream.onError(th);
                break;
        }
    }


    @Override
    public final void onNext(Object obj) {
        switch (kind) {
            case 0:
                downstream.onNext(obj);
                break;
            case 1:
                downstream.onNext(obj);
                break;
            default:
                downstream.onNext(obj);
                break;
        }
    }

    /**
     * setOnce stores the upstream, and downstream.onSubscribe is called only while done is false,
     * so the downstream sees one onSubscribe for the whole chain; if this was already disposed,
     * setOnce disposes the incoming one and returns false.
     */
    @Override
    public final void onSubscribe(Disposable db) {
        switch (kind) {
            case 0:
                if (!DisposableHelper.setOnce(this, db) || done) {
                    break;
                } else {
                    downstream.onSubscribe(this);
                    break;
                }
            case 1:
                if (!DisposableHelper.setOnce(this, db) || done) {
                    break;
                } else {
                    downstream.onSubscribe(this);
                    break;
                }
            default:
                if (!DisposableHelper.setOnce(this, db) || done) {
                    break;
                } else {
                    downstream.onSubscribe(this);
                    break;
                }
        }
    }

    /**
     * A maybe or single result is sent as onNext followed by onComplete.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 1:
                downstream.onNext(obj);
                downstream.onComplete();
                break;
            default:
                downstream.onNext(obj);
                downstream.onComplete();
                break;
        }
    }
}
