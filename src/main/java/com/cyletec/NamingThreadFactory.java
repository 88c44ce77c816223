/*
 * Creates threads with the JVM's default thread factory and then renames them. The constructor
 * fixes the mode. The String constructor sets mode 0: it wraps each runnable in a TaskRunnable and
 * gives every thread the same name. The no-argument constructor sets mode 1: it numbers threads
 * from 1 with a gads- prefix.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads it creates, either with a fixed name or with a running number. */
public final class NamingThreadFactory implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegate;
    /**
     * Holds a String in mode 0 and an AtomicInteger in mode 1. newThread casts according to mode,
     * so the two fields must be set together.
     */
    public final Serializable nameOrCounter;

    public NamingThreadFactory(String name) {
        mode = 0;
        delegate = Executors.defaultThreadFactory();
        // Checks the name before it is stored, so mode 0 is not built with a null name.
        ArgumentChecks.requireNotNull(name, "Name must not be null");
        nameOrCounter = name;
    }

    public NamingThreadFactory() {
        mode = 1;
        delegate = Executors.defaultThreadFactory();
        nameOrCounter = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:
                Thread thread = this.delegate.newThread(new TaskRunnable(3, runnable));
                thread.setName((String) nameOrCounter);
                return thread;

            default:
                AtomicInteger counter = (AtomicInteger) nameOrCounter;
                Thread newThread = this.delegate.newThread(runnable);
                // getAndIncrement hands each call its own number, even across threads: the first
                // thread is gads-1, the next gads-2. The builder's capacity is the digit count
                // plus 5 for the prefix.
                String valueOf = String.valueOf(counter.getAndIncrement());
                newThread.setName(
                        new StringBuilder(valueOf.length() + 5).append("gads-").append(valueOf).toString());
                return newThread;
        }
    }
}
