/*
 * Extends a concurrent linked queue with two counters: one for every offer call and one for every
 * poll that actually removes an element.
 */
package com.cyletec;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class MonitoredQueue extends ConcurrentLinkedQueue implements QueueStats {
    public final AtomicInteger offerCount = new AtomicInteger();
    public int pollCount;

    @Override
    public final int getOfferCount() {
        return this.offerCount.get();
    }

    @Override
    public final void drainHead() {
        poll();
    }

    @Override
    public final int getPollCount() {
        return this.pollCount;
    }

    @Override
    public final boolean offer(Object element) {
        // Counted before the offer, so a null element, which the queue rejects with an exception,
        // is still counted.
        this.offerCount.getAndIncrement();
        return super.offer(element);
    }

    @Override
    public final Object poll() {
        Object result = super.poll();
        // Empty polls return null and leave the count unchanged; drainHead goes through here too.
        if (result != null) {
            synchronized (this) {
                this.pollCount++;
            }
        }
        return result;
    }
}
