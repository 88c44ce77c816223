/*
 * Forwards observer events to a wrapped observer and stores the upstream Disposable in a shared
 * AtomicReference. onComplete, onError and onNext pass straight through; for id 0 the delegate is
 * only cast to DownstreamObserver first, so both branches end in the same call. Only onSubscribe
 * really differs by id: id 0 accepts a single subscription, while every other id lets a later
 * subscription take the reference's place.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObserverDelegate implements Observer {

    public final int classId;

    public final Observer delegate;

    public final AtomicReference subscription;

    public ObserverDelegate(Observer delegate, AtomicReference subscription, int classId) {
        this.classId = classId;
        this.delegate = delegate;
        this.subscription = subscription;
    }

    @Override
    /* com.cyletec.Observer3*/ public final void onComplete() {
        switch (this.classId) {
            case 0:
                ((DownstreamObserver) this.delegate).onComplete();
                return;
            default:
                this.delegate.onComplete();
        }
    }

    @Override
    /* com.cyletec.Observer3*/ public final void onError(Throwable error) {
        switch (this.classId) {
            case 0:
                ((DownstreamObserver) this.delegate).onError(error);
                return;
            default:
                this.delegate.onError(error);
        }
    }

    @Override
    /* com.cyletec.Observer3*/ public final void onNext(Object value) {
        switch (this.classId) {
            case 0:
                ((DownstreamObserver) this.delegate).onNext(value);
                return;
            default:
                this.delegate.onNext(value);
        }
    }

    @Override
    /* com.cyletec.Observer3*/ public final void onSubscribe(Disposable disposable) {
        switch (this.classId) {
            case 0:
                // setOnce stores the disposable only if the reference is empty; if one is already
                // set, the incoming disposable is disposed instead of stored.
                DisposableHelper.setOnce((SubscriptionReference) this.subscription, disposable);
                return;
            default:
                // replace stores the new disposable even if one is present and leaves the previous
                // one undisposed; if the reference was already disposed, the incoming one is
                // disposed.
                DisposableHelper.replace(this.subscription, disposable);
                return;
        }
    }
}
