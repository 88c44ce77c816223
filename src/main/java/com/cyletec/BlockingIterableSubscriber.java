/*
 * Bridges a push-based observable to a blocking Iterator: the producer enqueues items into a
 * single-producer single-consumer queue and wakes the consumer, while hasNext blocks the iterating
 * thread on a lock condition until an item, completion, an error or disposal arrives. The object
 * itself is the AtomicReference holding the upstream Disposable, so dispose and isDisposed act on
 * that slot, and each state change is followed by signalConsumer so a waiting reader rechecks.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * An {@link Observer3} that is both an {@link Iterator} and waits on a condition variable to signal the availability
 * of elements and completion of receiving elements.
 */
public final class BlockingIterableSubscriber extends AtomicReference
        implements Observer, Iterator, Disposable {

    public final io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue;

    public final ReentrantLock lock;

    public final Condition condition;

    public volatile boolean done;

    public volatile Throwable error;

    public BlockingIterableSubscriber(int capacityHint) {
        super();
        this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(capacityHint);
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableHelper.setOnce(this, s);
    }

    @Override
    public void onNext(Object t) {
        queue.offer(t);
        signalConsumer();
    }

    @Override
    public void onError(Throwable t) {
        // The error is written before done, so a reader that sees done set also sees the error.
        error = t;
        done = true;
        signalConsumer();
    }

    @Override
    public void onComplete() {
        done = true;
        signalConsumer();
    }

    @Override
    public boolean hasNext() {
        for (; ; ) {
            if (isDisposed()) {
                Throwable e = error;
                if (e != null) {
                    throw Exceptions.propagate(e);
                }
                return false;
            }
            boolean d = done;
            boolean empty = queue.isEmpty();
            // Once done, a stored error is thrown even if items are still queued; without an
            // error, hasNext returns false only after the queue is drained.
            if (d) {
                Throwable e = error;
                if (e != null) {
                    throw Exceptions.propagate(e);
                } else if (empty) {
                    return false;
                }
            }
            if (empty) {
                try {
                    lock.lock();
                    try {
                        // The wait condition is rechecked under the lock, so an item or completion
                        // signalled between the unlocked check above and taking the lock is not
                        // missed, and spurious wakeups loop back.
                        while (!done && queue.isEmpty() && !isDisposed()) {
                            condition.await();
                        }
                    } finally {
                        lock.unlock();
                    }
                } catch (InterruptedException e) {
                    // On interrupt the upstream is disposed and other waiters are woken before the
                    // interruption is rethrown.
                    DisposableHelper.dispose(this);
                    signalConsumer();
                    throw Exceptions.propagate(e);
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public Object next() {
        if (hasNext()) {
            return queue.poll();
        }
        Logger4.throwNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }

    public void signalConsumer() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Condition.signalAll requires holding the lock, hence the lock around it.
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        signalConsumer();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }
}
