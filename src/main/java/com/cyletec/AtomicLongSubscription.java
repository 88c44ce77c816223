package com.cyletec;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class for queue subscriptions that do not accept offered values.
 */
public abstract class AtomicLongSubscription extends AtomicLong implements io.reactivex.rxjava3.operators.QueueSubscription {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
