/*
 * A task stamped with its enqueue time that adds itself to its queue's pending collection and then
 * drains the queue.
 */
package com.cyletec;

public final class QueueRunnable implements Runnable {
    public final long enqueuedAt;
    public final DelayedTaskQueue owner;

    public QueueRunnable(DelayedTaskQueue queue, long j) {
        owner = queue;
        enqueuedAt = j;
    }

    @Override
    public final void run() {
        DelayedTaskQueue ownerLocal = owner;
        // The offer must come before drain so that this task is among the entries drained.
        ownerLocal.pending.offer(this);
        ownerLocal.drain();
    }
}
