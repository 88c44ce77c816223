/*
 * Base for fusion queues that carry an atomic integer as their own state, where offer always
 * throws UnsupportedOperationException.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFusionQueue extends AtomicInteger implements FusionQueue {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
