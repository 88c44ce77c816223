/*
 * Hands out executors from a fixed pool, all built from one ThreadFactory, and picks among them in
 * turn.
 */
package com.cyletec;

import java.util.concurrent.ThreadFactory;

public final class ExecutorPool
{
    public long counter = 0;
    public final ThreadFactoryExecutor[] executors;
    public final int size;

    public ExecutorPool(int size, ThreadFactory threadFactory) {
        this.size = size;
        this.executors = new ThreadFactoryExecutor[size];
        for (int i = 0; i < size; i++) {
            this.executors[i] = new ThreadFactoryExecutor(threadFactory);
        }
    }

    // Round-robin over the pool
    public final ThreadFactoryExecutor nextExecutor() {
        if (this.size == 0) {
            return ExecutorHub.FALLBACK_EXECUTOR;
        }
        ThreadFactoryExecutor[] executors = this.executors;
        long current = this.counter;
        this.counter = 1 + current;
        // The counter is read, then advanced, so calls on a pool of 3 return slots 0, 1, 2, 0. A
        // pool of size 0 returns ExecutorHub.FALLBACK_EXECUTOR instead.
        return executors[(int) (current % ((long) executors.length))];
    }
}
