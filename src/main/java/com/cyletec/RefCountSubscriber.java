/*
 * Relays values from an upstream source to one downstream observer while tracking its membership
 * in a shared parent connection. The inherited boolean starts false and is set by whichever of
 * onError, onComplete or dispose runs first, so the parent cleanup runs at most once. Terminal
 * events remove the inner connection from the parent. dispose instead lowers that connection's
 * subscriber count under the parent's lock and disconnects it when the count reaches zero.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RefCountSubscriber extends AtomicBoolean implements Observer, Disposable {
    public Disposable upstream;
    public final Observer downstream;
    public final ObservableDispatch parent;
    public final ResultObserverTask inner;

    public RefCountSubscriber(Observer downstream, ObservableDispatch parent,
            ResultObserverTask inner) {
        this.downstream = downstream;
        this.parent = parent;
        this.inner = inner;
    }

    @Override public void onSubscribe(Disposable d) {
        // validate refuses a second subscription, so upstream is assigned only once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            // Passing this routes downstream disposal through dispose below.
            downstream.onSubscribe(this);
        }
    }

    @Override public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override public void onError(Throwable e) {
        if (compareAndSet(false, true)) {
            parent.removeInner(inner);
            downstream.onError(e);
        } else {
            // An error that arrives after termination or disposal cannot reach downstream, so it
            // goes to the global error handler.
            RxJavaPlugins.onError(e);
        }
    }

    @Override public void onComplete() {
        if (compareAndSet(false, true)) {
            parent.removeInner(inner);
            downstream.onComplete();
        }
    }

    @Override public void dispose() {
        upstream.dispose();
        if (compareAndSet(false, true)) {
            ObservableDispatch parent = this.parent;
            ResultObserverTask inner = this.inner;
            // Hands the connection back once its last subscriber is gone.
            synchronized (parent) {
                ResultObserverTask current = (ResultObserverTask) parent.connection;
                // If the parent has moved on to another connection, this subscriber's old
                // connection is left untouched.
                if (current == null || current != inner) {
                    return;
                }
                // Example: a count of 2 drops to 1 and the method returns; a count of 1 drops to 0
                // and, if the connection is connected, the parent disconnects it.
                if ((inner.subscriberCount -= 1L) != 0L || !inner.connected) {
                    return;
                }
                parent.disconnect(inner);
            }
        }
    }

    @Override public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
