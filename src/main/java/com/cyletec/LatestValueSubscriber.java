/*
 * Keeps at most one pending notification in a one-slot queue for a consumer that signals readiness
 * through the waiting counter. Errors that reach this subscriber itself go to the global RxJava
 * handler.
 */
package com.cyletec;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class LatestValueSubscriber extends AbstractDisposableSubscriber {
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(1);
    public final AtomicInteger waiting = new AtomicInteger();

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        QueueNotification notification = (QueueNotification) value;
        // A value is stored only when waiting was 1, and the same call resets it to 0. Terminal
        // notifications are always stored.
        if (this.waiting.getAndSet(0) == 1 || !notification.isOnNext()) {
            while (true) {
                ArrayBlockingQueue queue = this.queue;
                if (queue.offer(notification)) {
                    return;
                }
                // When the queue is full the old entry is removed. If it was terminal it is
                // offered again instead of the new one, so a completion or error is never
                // displaced by a value.
                QueueNotification previous = (QueueNotification) queue.poll();
                if (previous != null && !previous.isOnNext()) {
                    notification = previous;
                }
            }
        }
    }
}
