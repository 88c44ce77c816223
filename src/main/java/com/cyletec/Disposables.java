package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in written from its callers: subscribes a Completable and keeps its Disposable in the
 * caller's container, so disposing the container ends the subscription.
 */
public final class Disposables {

    private Disposables() {
    }

    public static Disposable subscribeInto(Completable source, DisposableContainer container) {
        Disposable disposable = source.subscribe();
        container.add(disposable);
        return disposable;
    }

    public static Disposable addTo(Completable source, DisposableContainer container) {
        return subscribeInto(source, container);
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable disposable) {
        return DisposableHelper.setOnce(field, disposable);
    }
}
