/*
 * Boundary subscriber for a buffering operator. Each boundary signal swaps the parent's current
 * buffer for a fresh one from the parent's supplier and emits the old buffer. Complete and error
 * pass straight through to the parent.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Objects;

public final class BufferSubscriber extends SubscriberBase {
    public final BufferingSubscriber downstream;

    public BufferSubscriber(BufferingSubscriber parent) {
        this.downstream = parent;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        BufferingSubscriber parent = this.downstream;
        parent.getClass();
        Collection nextBuffer;
        try {
            // If the supplier fails or returns null, the parent is cancelled and the error goes
            // downstream with no swap. Fatal errors are rethrown first.
            Collection collection = (Collection) parent.bufferSupplier.get();
            Objects.requireNonNull(collection, "The buffer supplied is null");
            nextBuffer = collection;
        } catch (Throwable th) {
            RxJavaPlugins.throwIfFatal(th);
            parent.cancel();
            parent.downstream.onError(th);
            return;
        }
        Collection previous;
        synchronized (parent) {
            previous = parent.buffer;
            if (previous == null) {
                return;
            }
            parent.buffer = nextBuffer;
        }
        parent.emitBuffer(previous, parent);
    }
}
