package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableDisposable extends AtomicBoolean implements Disposable3 {
    public final Observer3 observer;
    public final PublishSubject parent;

    public CancellableDisposable(Observer3 downstream, PublishSubject parent) {
        this.observer = downstream;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        // Only the first dispose, even under concurrent calls, removes this from the parent.
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
