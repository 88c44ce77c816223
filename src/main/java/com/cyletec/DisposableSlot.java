package com.cyletec;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in written from its callers: a replaceable slot for one Disposable (the timeout and
 * connection timers), filled and emptied through DisposableHelper; disposing the slot disposes
 * what it holds. kind is the variant it was built with.
 */
public final class DisposableSlot extends AtomicReference<Disposable> implements Disposable {
    public final int kind;

    public DisposableSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
