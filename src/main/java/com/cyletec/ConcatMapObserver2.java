/*
 * Subscribes to an upstream of items, maps each item to an inner source and subscribes the shared
 * inner observer to those sources one at a time, in arrival order. Items wait in a queue, either
 * its own or the upstream's when fusion is granted, and drain() is the single loop that polls,
 * maps and subscribes. The AtomicInteger value counts pending drain requests so only one thread
 * runs the loop, and the active flag stops polling while an inner source runs. Completion reaches
 * downstream only when done is set, the queue is empty and no inner source is active; an error
 * ends the chain at once.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ConcatMapObserver2 extends AtomicInteger implements Observer, Disposable {
    public final DownstreamObserver downstream;
    public final ValueTransform mapper;
    /**
     * Built once here and reused for every inner source, so inner sources must not overlap; the
     * active flag enforces that on this side.
     */
    public final InnerObserver innerObserver;
    /**
     * Capacity hint for the queue created when the upstream offers no fusion.
     */
    public final int prefetch;
    public SimpleQueue queue;
    public Disposable upstream;
    /**
     * Set before each inner subscription; while true, drain leaves the queue untouched.
     */
    public volatile boolean active;
    public volatile boolean disposed;
    public volatile boolean done;
    /**
     * 0 when this class owns the queue, otherwise the fusion mode the upstream granted.
     */
    public int sourceMode;

    public ConcatMapObserver2(DownstreamObserver downstream, ValueTransform mapper, int prefetch) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.innerObserver = new InnerObserver(downstream, this, 1);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof CompositeListener) {
                CompositeListener queueDisposable = (CompositeListener)disposable;
                // 3 requests any fusion mode; the reply 1 means synchronous and 2 asynchronous, as
                // in RxJava's QueueFuseable constants, and any other reply falls through to a
                // private queue.
                int mode = queueDisposable.requestFusion(3);
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = queueDisposable;
                    // A synchronously fused source already holds all its items, so done is set up
                    // front and drain runs at once; an empty poll then means completion.
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    this.drain();
                    return;
                }

                if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = queueDisposable;
                    // Asynchronous fusion: items land in the upstream's own queue and onNext calls
                    // only signal that drain should poll.
                    this.downstream.onSubscribe(this);
                    return;
                }
            }

            this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(this.prefetch);
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public final void onNext(Object value) {
        if (!this.done) {
            // In fused modes the value is not stored, since the item already sits in the
            // upstream's queue.
            if (this.sourceMode == 0) {
                this.queue.offer(value);
            }

            this.drain();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            // A second terminal signal cannot go downstream again, so it goes to the global error
            // handler instead.
            RxJavaPlugins.onError(error);
        } else {
            this.done = true;
            this.dispose();
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            // Completion is left to drain so queued items and any running inner source finish
            // first.
            this.drain();
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; others just add to it, and
        // each extra count makes the loop run one more pass before decrementAndGet reaches 0.
        if (this.getAndIncrement() == 0) {
            do {
                if (this.disposed) {
                    this.queue.clear();
                    break;
                }

                if (!this.active) {
                    // done is read before polling: if it was true and the poll still finds
                    // nothing, no later item can arrive, whereas reading it after the poll could
                    // miss an item offered in between.
                    boolean wasDone = this.done;

                    Object item;
                    try {
                        item = this.queue.poll();
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        this.dispose();
                        this.queue.clear();
                        this.downstream.onError(error);
                        return;
                    }

                    boolean empty;
                    if (item == null) {
                        empty = true;
                    } else {
                        empty = false;
                    }

                    if (wasDone && empty) {
                        // Marks disposed so isDisposed reports true after the terminal onComplete.
                        this.disposed = true;
                        this.downstream.onComplete();
                        return;
                    }

                    if (!empty) {
                        PlaceSubscribable source;
                        try {
                            Object mapped = this.mapper.apply(item);
                            // A null result, or one that is not a PlaceSubscribable and fails the
                            // cast, is caught below and reported downstream like a mapper
                            // exception.
                            Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                            source = (PlaceSubscribable)mapped;
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            this.dispose();
                            this.queue.clear();
                            this.downstream.onError(error);
                            return;
                        }

                        // Set before subscribing so the next pass of the loop does not poll
                        // another item while this source runs.
                        this.active = true;
                        source.subscribe(this.innerObserver);
                    }
                }
            } while(this.decrementAndGet() != 0);
        }

    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        InnerObserver inner = this.innerObserver;
        // The inner observer is an AtomicReference of its Disposable, which
        // DisposableHelper.dispose swaps for the disposed marker.
        DisposableHelper.dispose(inner);
        this.upstream.dispose();
        // Clearing only when the counter was 0 keeps this from racing a running drain, which will
        // see disposed and clear the queue itself.
        if (this.getAndIncrement() == 0) {
            this.queue.clear();
        }

    }
}
