/*
 * Task3 that returns the Thread fixed at construction from getThread.
 */
package com.cyletec;

public final class ThreadDelegate extends Task3 {
    public final Thread thread;

    public ThreadDelegate(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
