package com.cyletec;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class for queue subscriptions that do not accept offered values.
 */
public abstract class AtomicLongSubscription extends AtomicLong implements io7 {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
