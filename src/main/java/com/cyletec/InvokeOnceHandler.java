/*
 * Wraps a StatusBoxClickAction as a cancellation handler that passes the cause to it at most once.
 * It guards this with a static atomic field updater on a volatile int flag rather than an
 * AtomicInteger per instance. isOnCancelling always returns true.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends AbstractDisposable {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");

    private volatile int _invoked$volatile;
    public final StatusBoxClickAction handler;

    public InvokeOnceHandler(StatusBoxClickAction statusBoxClickAction) {
        handler = statusBoxClickAction;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void handle(Throwable cause) {
        // The handler runs at most once, whichever thread gets here first.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }
}
