/*
 * Runs the combine-latest protocol: one inner subscriber per source, a shared slot array of latest
 * values, and a single-producer queue of value arrays. drain turns each queued array into one
 * combined item for the downstream observer. The inherited AtomicInteger counts pending drain
 * requests, so only one thread runs the emission loop at a time. dispose marks the coordinator
 * cancelled, disposes every inner subscriber and then drains once so the queue and slots are
 * released.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CombineLatestCoordinator extends AtomicInteger implements Disposable {
    public volatile boolean cancelled;
    public int emittedCount;
    public final ValueTransform combiner;
    public final boolean delayErrors;
    public volatile boolean done;
    public final Observer downstream;
    public final ErrorCollector errors;
    /**
     * One slot per source, indexed like subscribers; set to null under this object's lock when the
     * run ends.
     */
    public Object[] latest;
    public final CombineLatestInnerSubscriber[] subscribers;
    public final io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue;
    public int activeSourceCount;

    public CombineLatestCoordinator(int sourceCount, int bufferSize, ValueTransform valueTransform, Observer downstream, boolean delayErrors) {
        this.errors = new ErrorCollector();
        this.downstream = downstream;
        this.combiner = valueTransform;
        this.delayErrors = delayErrors;
        this.latest = new Object[sourceCount];
        CombineLatestInnerSubscriber[] combineLatestInnerSubscribers = new CombineLatestInnerSubscriber[sourceCount];
        for (int index = 0; index < sourceCount; index++) {
            // Each inner subscriber is told its own index so it can address its slot in latest.
            combineLatestInnerSubscribers[index] = new CombineLatestInnerSubscriber(this, index);
        }
        this.subscribers = combineLatestInnerSubscribers;
        this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(bufferSize);
    }

    public final void disposeSubscribers() {
        for (CombineLatestInnerSubscriber combineLatestInnerSubscriber : this.subscribers) {
            combineLatestInnerSubscriber.getClass();
            DisposableHelper.dispose(combineLatestInnerSubscriber);
        }
    }

    public final void clearQueue(io.reactivex.rxjava3.operators.SpscLinkedArrayQueue spscQueue) {
        synchronized (this) {
            this.latest = null;
        }
        spscQueue.clear();
    }

    public final void drain() {
        Object apply;
        // Only the caller that moves the counter from 0 enters the loop; later callers just raise
        // it, so the running loop makes another pass for them.
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        io.reactivex.rxjava3.operators.SpscLinkedArrayQueue spscQueue = this.queue;
        Observer observer = this.downstream;
        boolean delayErrors = this.delayErrors;
        while (!this.cancelled) {
            // Without delayErrors, the first collected error stops everything, even if items are
            // still queued.
            if (!delayErrors && this.errors.get() != null) {
                disposeSubscribers();
                clearQueue(spscQueue);
                this.errors.terminateTo(observer);
                return;
            }
            // done is read before poll, so a true done together with an empty poll means nothing
            // can still be queued behind the terminal signal.
            boolean isDone = this.done;
            Object poll = spscQueue.poll();
            boolean empty = poll == null;
            if (isDone && empty) {
                clearQueue(spscQueue);
                this.errors.terminateTo(observer);
                return;
            }
            if (!empty) {
                try {
                    apply = this.combiner.apply((Object[]) poll);
                    Objects.requireNonNull(apply, "The combiner returned a null value");
                } catch (Throwable error) {
                    cpf.d(error);
                    this.errors.addError(error);
                    disposeSubscribers();
                    clearQueue(spscQueue);
                    this.errors.terminateTo(observer);
                    return;
                }
                observer.onNext(apply);
            } else {
                // Subtracts the passes already handled; a non-zero result means more drain calls
                // arrived meanwhile. Example: missed is 1 and two calls raised the counter to 3,
                // so addAndGet(-1) gives 2 and the loop repeats; the next empty pass subtracts 2
                // and gives 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
        // Reached only after cancellation: pending state is dropped and any collected error goes
        // to terminateAndReport instead of the observer.
        clearQueue(spscQueue);
        this.errors.terminateAndReport();
    }

    @Override
    public final void dispose() {
        // Repeated dispose calls after the first do nothing.
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        disposeSubscribers();
        drain();
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }
}
