/*
 * Gathers upstream items into several open buffers kept in an insertion-ordered map, then moves
 * finished buffers onto a single-producer queue that one drain loop sends downstream. The
 * inherited AtomicInteger counts drain requests, so only one thread emits at a time and requests
 * made during emission cause another pass. Access to the buffers map is synchronized on this
 * object. The map is set to null on completion, error or disposal, after which onNext and
 * emitBuffer do nothing. The first upstream subscription adds an IndexedSubscriber to the
 * disposables and subscribes it to source.
 */
package com.cyletec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.functions.Supplier;

public final class BufferBoundarySubscriber extends AtomicInteger implements Observer, Disposable {
    public volatile boolean cancelled;
    public volatile boolean done;
    public final Observer downstream;
    public final ErrorCollector errors;
    public long index;
    /**
     * Open buffers keyed by long. Null means terminated or disposed.
     */
    public LinkedHashMap buffers;
    /**
     * Tracks the subscribers created here. Once the last one is removed, emitBuffer disposes
     * upstream.
     */
    public final CompositeDisposable disposables;
    public final Supplier scheduler;
    public final PlaceSubscribable source;
    public final ValueTransform boundarySupplier;
    public final AtomicReference upstream;
    public final io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue;

    public BufferBoundarySubscriber(Observer downstream, PlaceSubscribable source, ValueTransform boundarySupplier, Supplier scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
        this.source = source;
        this.boundarySupplier = boundarySupplier;
        this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(StreamDefaults.bufferSize());
        this.disposables = new CompositeDisposable();
        this.upstream = new AtomicReference();
        this.buffers = new LinkedHashMap();
        this.errors = new ErrorCollector();
    }

    // Closes the buffer registered under the given key and hands it to the queue.
    public final void emitBuffer(SwitchingObserver observer, long key) {
        CompositeDisposable disposableSet = disposables;
        // If no tracked subscribers remain, upstream is disposed and the stream will be marked
        // done.
        disposableSet.delete(observer);
        boolean done = false;
        if (disposableSet.size() == 0) {
            DisposableHelper.dispose(upstream);
            done = true;
        }
        synchronized (this) {
            Map map = buffers;
            // A null map means the stream already ended, so this call returns without draining.
            if (map == null) {
                return;
            }
            queue.offer(map.remove(key));
        }
        // Done is set only after the buffer is queued, so drain delivers this last buffer before
        // onComplete.
        if (done) {
            this.done = true;
        }
        drain();
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop. Other callers just
        // increment it, and the loop sees those increments through missed.
        if (getAndIncrement() == 0) {
            Observer observer = downstream;
            io.reactivex.rxjava3.operators.SpscLinkedArrayQueue spscQueue = queue;
            int missed = 1;
            while (!cancelled) {
                // Done is read before polling. If it was true and the poll then finds the queue
                // empty, nothing more can arrive, so completing is correct.
                boolean d = done;
                // A recorded error wins over any buffers still queued: they are discarded.
                if (d && errors.get() != null) {
                    spscQueue.clear();
                    errors.tryTerminateConsumer(observer);
                    return;
                }
                Object poll = spscQueue.poll();
                boolean empty = poll == null;
                if (d && empty) {
                    observer.onComplete();
                    return;
                } else if (empty) {
                    // Example: two drain calls leave the counter at 2. The first empty poll
                    // subtracts 1, which leaves 1, so the loop runs again. The next empty poll
                    // brings it to 0 and exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    observer.onNext(poll);
                }
            }
            // Reached only after cancellation; queued buffers are dropped.
            spscQueue.clear();
        }
    }

    @Override
    public final void dispose() {
        // Returns true only for the call that actually disposes upstream, so the cleanup below
        // runs once.
        if (DisposableHelper.dispose(upstream)) {
            cancelled = true;
            disposables.dispose();
            synchronized (this) {
                buffers = null;
            }
            // The increment leaves the counter nonzero, so later drain calls do not enter the
            // loop.
            if (getAndIncrement() != 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) upstream.get());
    }

    @Override
    public final void onComplete() {
        disposables.dispose();
        synchronized (this) {
            LinkedHashMap currentBuffers = buffers;
            if (currentBuffers == null) {
                return;
            }
            // Buffers are queued in the order they were added to the map.
            for (Object buffer : currentBuffers.values()) {
                queue.offer(buffer);
            }
            buffers = null;
        }
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        // Cleanup and termination run only when the collector accepts the throwable.
        if (errors.addThrowable(t)) {
            disposables.dispose();
            synchronized (this) {
                buffers = null;
            }
            done = true;
            drain();
        }
    }

    @Override
    public final void onNext(Object t) {
        synchronized (this) {
            LinkedHashMap currentBuffers = buffers;
            if (currentBuffers == null) {
                return;
            }
            // Each item goes into every open buffer, so overlapping buffers share the same item.
            for (Object buffer : currentBuffers.values()) {
                ((Collection) buffer).add(t);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable, so the boundary subscriber is created and
        // subscribed at most once.
        if (DisposableHelper.setOnce(upstream, d)) {
            IndexedSubscriber indexedSubscriber = new IndexedSubscriber(1, this);
            disposables.add(indexedSubscriber);
            source.subscribe(indexedSubscriber);
        }
    }
}
