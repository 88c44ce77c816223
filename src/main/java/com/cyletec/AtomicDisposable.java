/*
 * Ties one observer's subscription to a PublishObserver: the reference holds that publisher until
 * disposal. dispose swaps it to null atomically, so removeSubscriber runs at most once even when
 * dispose is called concurrently or repeatedly.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AtomicDisposable extends AtomicReference implements Disposable {

    public final Observer observer;

    public AtomicDisposable(Observer observer, PublishObserver socketSocketadapter) {
        this.observer = observer;
        this.lazySet(socketSocketadapter);
    }

    @Override
    public final void dispose() {
        PublishObserver socketSocketadapter = (PublishObserver) this.getAndSet(null);
        if (socketSocketadapter != null) {
            socketSocketadapter.removeSubscriber(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        // A null publisher passed to the constructor makes the instance report disposed from the
        // start.
        return this.get() == null;
    }
}
