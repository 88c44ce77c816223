/*
 * Disposable handle for one observer of a PublishSubject, using its own AtomicBoolean value as the
 * disposed flag.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CancellableDisposable extends AtomicBoolean implements Disposable {
    public final Observer observer;
    public final PublishSubject parent;

    public CancellableDisposable(Observer downstream, PublishSubject parent) {
        this.observer = downstream;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call detach from the parent, so repeated or
        // concurrent calls remove it once.
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
