/*
 * Turns an Observable into a blocking Iterator. The first hasNext subscribes LatestValueSubscriber
 * to the source through SubscribeOnObservable, and each later pull blocks on the subscriber's
 * queue for the next QueueNotification. hasNext buffers one item in item and clears awaitingNext;
 * next hands that item out and sets awaitingNext again, so the following hasNext takes a fresh
 * notification. A terminal error is stored in error and rethrown by every later hasNext or next
 * call.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observable;

public final class BlockingNotificationIterator implements Iterator {
    
    public final Observable source;
    public final LatestValueSubscriber subscriber;
    public boolean subscribed;
    public boolean hasMoreValues = true;
    public boolean awaitingNext = true;
    public Object item;
    public Throwable error;

    public BlockingNotificationIterator(Observable source, LatestValueSubscriber subscriber) {
        this.source = source;
        this.subscriber = subscriber;
    }

    
    @Override
    public boolean hasNext() {
        if (error != null) {
            throw pw2.f(error);
        }
        if (!hasMoreValues) {
            return false;
        }
        if (!awaitingNext) {
            return true;
        }

        LatestValueSubscriber subscriber = this.subscriber;
        AtomicInteger pendingCount = subscriber.pendingCount;
        if (!subscribed) {
            subscribed = true;
            pendingCount.set(1);
            new SubscribeOnObservable(source, 5).subscribe(subscriber);
        }

        QueueNotification notification;
        try {
            pendingCount.set(1);
            // Blocks until the subscriber queues a notification; an interrupt disposes the
            // subscription and is kept as the terminal error.
            notification = (QueueNotification) subscriber.queue.take();
        } catch (InterruptedException e) {
            subscriber.dispose();
            error = e;
            throw pw2.f(e);
        }
        boolean isNext = notification.isOnNext();
        Object value = notification.value;
        if (isNext) {
            awaitingNext = false;
            // A null or error-encoded value is handed out as a null item.
            item = (value == null || NotificationLite.isError(value)) ? null : value;
            return true;
        }
        // Any notification other than a next ends iteration: a non-null value carries the error to
        // throw, and a null value means completion, so this returns false.
        hasMoreValues = false;
        if (value != null) {
            error = notification.getError();
            throw pw2.f(error);
        }
        return false;
    }

    
    @Override
    public Object next() {
        if (error != null) {
            throw pw2.f(error);
        }
        if (hasNext()) {
            awaitingNext = true;
            return item;
        }
        Fail.fail("No more elements");
        return null;
    }

    
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
