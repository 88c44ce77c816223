package com.cyletec;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractDisposableSubscriber implements Observer3, Disposable3 {

    public final AtomicReference upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        eb2.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == eb2.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable3 disposable) {
        AtomicReference atomicReference;
        Class<?> cls = getClass();
        Objects.requireNonNull(disposable, "next is null");
        do {
            atomicReference = this.upstream;
            if (atomicReference.compareAndSet(null, disposable)) {
                return;
            }
        } while (atomicReference.get() == null);
        disposable.dispose();
        if (atomicReference.get() != eb2.DISPOSED) {
            ResourceNames.reportDoubleSubscription(cls);
        }
    }
}
