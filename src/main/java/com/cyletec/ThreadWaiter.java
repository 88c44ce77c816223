package com.cyletec;

public final class ThreadWaiter {
    /**
     * Shared waiter whose thread field stays null.
     */
    public static final ThreadWaiter SENTINEL = new ThreadWaiter(0);
    public volatile Thread thread;
    public volatile ThreadWaiter next;

    /**
     * Records the calling thread through WaitingFuture.helper, not a plain field write.
     */
    public ThreadWaiter() {
        Thread thread = Thread.currentThread();
        WaitingFuture.helper.putThread(this, thread);
    }

    /** Creates a waiter without a thread, used for the sentinel. */
    public ThreadWaiter(int marker) {}
}
