/*
 * Keeps a deque of futures prepared ahead of time by submitting factory to allocator; callers take
 * one already-submitted task and the pool refills lazily.
 */
package com.cyletec;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

public final class ObjectPool {
    public final LinkedBlockingDeque buffer = new LinkedBlockingDeque<>();
    public final Callable factory;
    public final TaskExecutor allocator;

    public ObjectPool(CallbackTask factory, TaskExecutor allocator) {
        this.factory = factory;
        this.allocator = allocator;
    }

    public final synchronized void fill(int count) {
        final LinkedBlockingDeque deque = this.buffer;
        // A count at or below the current size makes missing zero or negative, so nothing is
        // submitted.
        int missing = count - deque.size();
        for (int i = 0; i < missing; i++) {
            deque.add(this.allocator.submit(this.factory));
        }
    }

    public final synchronized CallbackFuture take() {
        fill(1);
        return (CallbackFuture) this.buffer.poll();
    }
}
