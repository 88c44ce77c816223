/*
 * Creates named daemon threads, numbering them with its own inherited AtomicLong counter so each
 * name is the base name, a dash and the next count.
 */
package com.cyletec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory4 extends AtomicLong implements ThreadFactory {
    public final String name;
    public final int priority;
    public final boolean customThread;

    public NamedThreadFactory4(String name) {
        // Priority 5 equals Thread.NORM_PRIORITY, and plain Thread instances are created.
        this(name, 5, false);
    }

    public NamedThreadFactory4(String name, int priority, boolean customThread) {
        this.name = name;
        this.priority = priority;
        this.customThread = customThread;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1, so the first thread of a factory named "io" is "io-1".
        String threadName = new StringBuilder(this.name).append('-').append(incrementAndGet()).toString();
        Thread thread = this.customThread ? new CustomThread(runnable, threadName) : new Thread(runnable, threadName);
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM running once all non-daemon threads end.
        thread.setDaemon(true);
        return thread;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.concat(new StringBuilder("RxThreadFactory["), this.name, "]");
    }
}
