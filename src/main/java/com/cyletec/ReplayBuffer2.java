package com.cyletec;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Base for replay buffers that keep notifications as a linked list of nodes.
 */
public abstract class ReplayBuffer2 extends AtomicReference implements Subscriber2 {

    /**
     * The flag done marks a drain in progress. A call that arrives meanwhile only sets terminated
     * and returns, so the running loop makes one more pass for it instead of draining at the same
     * time.
     */
    @Override
    public final void drain(ProducerSubscription subscription) {
        // serialize access and re-entrance
        synchronized (subscription) {
            if (subscription.done) {
                subscription.terminated = true;
                return;
            }

            subscription.done = true;
        }

        for (;;) {
            // Demand is read again on every outer pass, so requests added during the previous pass
            // are seen.
            long requested = subscription.get();
            boolean unbounded = requested == Long.MAX_VALUE;

            TimestampedRef value = (TimestampedRef) subscription.value;
            // start with the current node if any
            if (value == null) {
                // otherwise start from the head of the buffer
                value = head();
                subscription.value = value;
                MathAndXmlUtils.getAndAddCapped(subscription.requested, value.timestamp);
            }

            long sent = 0;

            // loop until either the end of the buffer is reached
            // or the subscriber has received all it requested
            // or the subscriber has cancelled the subscription
            while (requested != 0L) {
                if (subscription.isDisposed()) {
                    subscription.value = null;
                    return;
                }

                // Nodes are linked through their own reference. A null link means the reader is at
                // the tail.
                TimestampedRef next = (TimestampedRef) value.get();
                // if no more, exit the loop
                if (next == null) {
                    break;
                }

                Object rawValue = unwrap(next.value);

                try {
                    if (NotificationLite.accept(rawValue, subscription.downstream)) {
                        // a terminal notification was delivered
                        subscription.value = null;
                        return;
                    }
                } catch (Throwable ex) {
                    cpf.d(ex);
                    subscription.value = null;
                    subscription.dispose();
                    if (!NotificationLite.isError(rawValue) && !NotificationLite.isComplete(rawValue)) {
                        subscription.downstream.onError(ex);
                    } else {
                        // the notification was a terminal event
                        RxJavaPlugins.onError(ex);
                    }
                    return;
                }

                sent++;
                requested--;
                value = next;
            }

            // see if what happened above indicates a cancellation or termination
            if (requested == 0L && subscription.isDisposed()) {
                subscription.value = null;
                return;
            }

            // The position is stored only when progress was made. Unbounded demand is never
            // decremented.
            if (sent != 0L) {
                subscription.value = value;
                if (!unbounded) {
                    // reduce the outstanding requests by what was sent
                    subscription.produced(sent);
                }
            }

            // Re-checked under the lock, so a call that arrived during this pass cannot be lost.
            synchronized (subscription) {
                if (!subscription.terminated) {
                    subscription.done = false;
                    return;
                }

                // another signal arrived meanwhile: run one more pass
                subscription.terminated = false;
            }
        }
    }

    /**
     * Hook for subclasses to wrap a notification before it is stored. isTerminal is true for error
     * and completion. By default the notification is stored unchanged.
     */
    public Object wrapTerminal(Object value, boolean isTerminal) {
        return value;
    }

    /**
     * Counterpart of wrapTerminal, applied to each stored notification before delivery.
     */
    public Object unwrap(Object value) {
        return value;
    }

    /**
     * Called after each appended value, but not after error or completion.
     */
    public abstract void notifyValue();

    /**
     * The head is a sentinel whose own value is never delivered. Draining starts at its successor.
     */
    public TimestampedRef head() {
        return (TimestampedRef) get();
    }

    /**
     * The append methods update tail and sequence without locking, so they must be called one at a
     * time.
     */
    public TimestampedRef tail;

    /**
     * Counts appended nodes. trimHead does not reduce it.
     */
    public int size;

    /**
     * Replaces a head that still holds a value with a value-less copy linked to the same
     * successor. Readers already holding the old head keep their position. The initial sentinel
     * has a null value and is left as is.
     */
    public void trimHead() {
        TimestampedRef current = (TimestampedRef) get();
        if (current.value != null) {
            TimestampedRef fresh = new TimestampedRef(0L, null);
            fresh.lazySet(current.get());
            set(fresh);
        }
    }

    public long sequence;

    public ReplayBuffer2() {
        // An empty buffer has head and tail on the same sentinel, with index 0 and no value. The
        // first appended node gets index 1.
        TimestampedRef initial = new TimestampedRef(0, null);
        tail = initial;
        set(initial);
    }

    @Override
    public final void next(Object value) {
        Object l = wrapTerminal(NotificationLite.next(value), false);
        long index = ++sequence;
        TimestampedRef next = new TimestampedRef(index, l);
        // The new node is linked before tail moves, so readers following the links reach it.
        tail.set(next);
        tail = next;
        size++;
        notifyValue();
    }

    @Override
    public final void error(Throwable ex) {

        Object l = wrapTerminal(NotificationLite.error(ex), true);
        long index = ++sequence;
        TimestampedRef next = new TimestampedRef(index, l);
        tail.set(next);
        tail = next;
        size++;
        // After a terminal event, the head no longer keeps its stored value reachable.
        trimHead();
    }

    @Override
    public final void complete() {

        Object l = wrapTerminal(NotificationLite.complete(), true);
        long index = ++sequence;
        TimestampedRef next = new TimestampedRef(index, l);
        tail.set(next);
        tail = next;
        size++;
        trimHead();
    }
}
