/*
 * Atomic access to two fields of CountingFutureState: an updater on its Set field h, used to
 * publish a set once, and an updater on its int field i, used as a countdown.
 */
package com.cyletec;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureAtomicHelper extends AtomicHelperBase {
    public static final AtomicReferenceFieldUpdater SET_UPDATER = AtomicReferenceFieldUpdater.newUpdater(CountingFutureState.class, Set.class, "h");
    public static final AtomicIntegerFieldUpdater COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CountingFutureState.class, "i");

    @Override
    public final void setIfNull(CountingFuture future, Set set) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // The loop repeats while the CAS fails and the field is still null. It stops once this
        // call has stored the set or another thread already has, so an existing set is never
        // replaced.
        do {
            atomicReferenceFieldUpdater = SET_UPDATER;
        } while (!atomicReferenceFieldUpdater.compareAndSet(future, null, set) && atomicReferenceFieldUpdater.get(future) == null);
    }

    @Override
    public final int decrementCount(CountingFuture future) {
        // Returns the count after decrementing, e.g. 1 becomes 0.
        return COUNT_UPDATER.decrementAndGet(future);
    }
}
