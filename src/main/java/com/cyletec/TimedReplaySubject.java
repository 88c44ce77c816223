/*
 * Subject that replays values from a ReplayBuffer bounded by size and age. Subscribers live in a
 * copy-on-write array in an AtomicReference, and every change swaps the array by CAS. onNext
 * timestamps a value from the buffer's scheduler, appends it to the linked list, trims the list,
 * then replays to each current subscriber. A terminal event appends a NotificationLite marker and
 * swaps in TERMINATED_SUBSCRIBERS, so late subscribers only get a replay. done is a plain field,
 * so the on* calls must be serialized as the Observer contract requires.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimedReplaySubject extends AbstractSubject {
    public static final ReplaySubscription[] EMPTY_SUBSCRIBERS = new ReplaySubscription[0];
    /**
     * A separate empty array from EMPTY_SUBSCRIBERS; the code compares them by identity.
     */
    public static final ReplaySubscription[] TERMINATED_SUBSCRIBERS = new ReplaySubscription[0];
    public static final Object[] EMPTY_VALUES = new Object[0];
    public boolean done;
    public final ReplayBuffer buffer;
    public final AtomicReference<ReplaySubscription[]> subscribers;

    public TimedReplaySubject(ReplayBuffer buffer) {
        this.buffer = buffer;
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    }

    /**
     * Removing b from [a,b,c] finds j = 1 and copies a and then c into [a,c]. Removing the only
     * entry swaps in the shared empty array. A failed CAS means a concurrent change, so the loop
     * starts over from a fresh read.
     */
    public final void removeSubscriber(ReplaySubscription sub) {
        ReplaySubscription[] old;
        ReplaySubscription[] next;
        int j;

        AtomicReference<ReplaySubscription[]> ref = subscribers;
        do {
            old = ref.get();
            // Once terminated, no replay follows, so removal is skipped.
            if (old != TERMINATED_SUBSCRIBERS) {
                if (old == EMPTY_SUBSCRIBERS) {
                    return;
                }
                int n = old.length;
                j = 0;
                while (true) {
                    if (j >= n) {
                        j = -1;
                        break;
                    } else if (old[j] == sub) {
                        break;
                    } else {
                        j++;
                    }
                }
                if (j < 0) {
                    return;
                }
                if (n == 1) {
                    next = EMPTY_SUBSCRIBERS;
                } else {
                    next = new ReplaySubscription[n - 1];
                    System.arraycopy(old, 0, next, 0, j);
                    System.arraycopy(old, j + 1, next, j, (n - j) - 1);
                }
            } else {
                return;
            }
        } while (!ref.compareAndSet(old, next));
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            Object img = NotificationLite.complete();
            ReplayBuffer buffer = this.buffer;
            buffer.add(img);
            buffer.compareAndSet(null, img);
            // getAndSet detaches the current subscribers and also makes later subscribeActual
            // calls see the terminated state.
            for (ReplaySubscription rs : subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
                buffer.replay(rs);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        NullChecks.requireNonNull(t, "onError called with a null Throwable.");
        if (done) {
            // A second terminal event goes to the global handler, not to subscribers.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        Object img = NotificationLite.error(t);
        ReplayBuffer buffer = this.buffer;
        buffer.add(img);
        buffer.compareAndSet(null, img);
        for (ReplaySubscription rs : subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
            buffer.replay(rs);
        }
    }

    @Override
    public final void onNext(Object t) {
        NullChecks.requireNonNull(t, "onNext called with a null value.");
        if (!done) {
            ReplayBuffer buffer = this.buffer;
            Scheduler s = buffer.scheduler;
            TimeUnit u = buffer.unit;
            s.getClass();
            long now = Scheduler.now(u);
            TimedValue n = new TimedValue(now, t);
            AtomicReference<TimedValue> tail = buffer.tail;
            // The local tail still points at the old last node, and tail.set(n) below links the
            // new node after it.
            buffer.tail = n;
            buffer.size++;
            tail.set(n);
            int s2 = buffer.size;
            // With maxSize 3, a fourth value makes size 4, which drops back to 3 as head moves one
            // node on.
            if (s2 > buffer.maxSize) {
                buffer.size = s2 - 1;
                buffer.head = (TimedValue) buffer.head.get();
            }
            Scheduler s3 = buffer.scheduler;
            TimeUnit u2 = buffer.unit;
            s3.getClass();
            // Drop entries older than maxAge, always keeping at least one
            long limit = Scheduler.now(u2) - buffer.maxAge;
            // The loop checks the node after head. With limit 95 and following nodes timed 90 and
            // 96, head moves onto the 90 node and stops, because 96 > 95.
            TimedValue h = buffer.head;
            while (true) {
                if (buffer.size <= 1) {
                    buffer.head = h;
                    break;
                }
                TimedValue b = (TimedValue) h.get();
                if (b.time > limit) {
                    buffer.head = h;
                    break;
                } else {
                    buffer.size--;
                    h = b;
                }
            }
            // Replays only to subscribers registered at this moment.
            for (ReplaySubscription rs : subscribers.get()) {
                buffer.replay(rs);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // After termination, any new upstream is disposed at once.
        if (done) {
            d.dispose();
        }
    }

    @Override
    public final void subscribeActual(Observer actual) {
        ReplaySubscription rs = new ReplaySubscription(actual, this);
        // The subscriber gets the subscription before being registered, so it can cancel early;
        // one cancelled during the add is removed at once.
        actual.onSubscribe(rs);
        while (true) {
            AtomicReference<ReplaySubscription[]> ref = subscribers;
            ReplaySubscription[] old = ref.get();
            if (old == TERMINATED_SUBSCRIBERS) {
                // A late subscriber falls through to the replay below, which delivers the buffer
                // and its terminal marker.
                break;
            }
            int len = old.length;
            ReplaySubscription[] next = new ReplaySubscription[len + 1];
            System.arraycopy(old, 0, next, 0, len);
            next[len] = rs;
            if (ref.compareAndSet(old, next)) {
                if (rs.cancelled) {
                    removeSubscriber(rs);
                    return;
                } else {
                    this.buffer.replay(rs);
                    return;
                }
            }
        }
        this.buffer.replay(rs);
    }
}
