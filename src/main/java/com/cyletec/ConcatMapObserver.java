/*
 * Runs a concat-map: each upstream value is mapped to a source, and those sources are played to
 * the downstream one at a time. Upstream values wait in a queue, which either comes from a fused
 * upstream or is created in onSubscribe. The upstream signals (onNext, onComplete, onError) and
 * dispose only set flags or offer values, then call drain. drain is the only place that polls the
 * queue, maps values and subscribes the inner observer. The AtomicInteger value counts drain calls
 * so that only one thread runs the loop at a time.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;

public final class ConcatMapObserver extends AtomicInteger implements Observer, Disposable {
    /**
     * Set true just before the inner observer is subscribed; while it stays true, drain takes
     * nothing from the queue, which keeps the mapped sources in order.
     */
    public volatile boolean active;
    public Disposable upstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public final Observer downstream;
    /**
     * When false, the first recorded error ends the stream on the next drain pass; when true,
     * errors are held until upstream is done and the queue is empty.
     */
    public final boolean errorMode;
    public final ErrorCollector errors;
    public int fusionMode;
    public final InnerObserver inner;
    public final ValueTransform mapper;
    public final int prefetch;
    public PollableQueue queue;

    public ConcatMapObserver(int prefetch, ValueTransform mapper, Observer downstream, boolean errorMode) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
        this.errors = new ErrorCollector();
        this.inner = new InnerObserver(downstream, this, 0);
    }

    /**
     * A caller that finds the counter above zero only increments it and leaves. The thread already
     * in the loop then runs another pass, and it stops only when decrementAndGet reaches zero.
     */
    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        Observer observer3 = this.downstream;
        PollableQueue pollableQueue = this.queue;
        ErrorCollector errorCollector = this.errors;
        while (true) {
            if (!this.active) {
                if (this.cancelled) {
                    pollableQueue.clear();
                    return;
                }
                if (!this.errorMode && errorCollector.get() != null) {
                    pollableQueue.clear();
                    this.cancelled = true;
                    errorCollector.d(observer3);
                    return;
                }
                // done is read before the poll, so a value offered just before completion is still
                // seen. If the order were reversed, the loop could see done with an empty queue
                // while a value was still pending.
                boolean isDone = this.done;
                Object poll;
                try {
                    poll = pollableQueue.poll();
                } catch (Throwable th) {
                    ExceptionChecks.d(th);
                    this.cancelled = true;
                    this.upstream.dispose();
                    errorCollector.a(th);
                    errorCollector.d(observer3);
                    return;
                }
                boolean empty = poll == null;
                // The stream ends only when upstream is done and the queue is empty; the collector
                // gets the downstream here whether or not an error was recorded.
                if (isDone && empty) {
                    this.cancelled = true;
                    errorCollector.d(observer3);
                    return;
                }
                if (!empty) {
                    PlaceSubscribable placeSubscribable;
                    try {
                        Object apply = this.mapper.apply(poll);
                        Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");
                        placeSubscribable = (PlaceSubscribable) apply;
                    } catch (Throwable th) {
                        ExceptionChecks.d(th);
                        this.cancelled = true;
                        this.upstream.dispose();
                        pollableQueue.clear();
                        errorCollector.a(th);
                        errorCollector.d(observer3);
                        return;
                    }
                    if (placeSubscribable instanceof Supplier) {
                        Object obj;
                        try {
                            obj = ((Supplier) placeSubscribable).get();
                        } catch (Throwable th) {
                            ExceptionChecks.d(th);
                            errorCollector.a(th);
                            continue;
                        }
                        if (obj != null && !this.cancelled) {
                            observer3.onNext(obj);
                        }
                        continue;
                    }
                    // active must be set before subscribe, because the inner source may signal on
                    // this same thread during the call.
                    this.active = true;
                    placeSubscribable.subscribe(this.inner);
                }
            }
            // For example, if two drain calls arrive while a pass runs, the counter is 3. The loop
            // then runs until decrementAndGet goes 2, 1, 0.
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }

    @Override // com.cyletec.Disposable3
    public final void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        InnerObserver innerObserver = this.inner;
        DisposableSupport.dispose(innerObserver);
        this.errors.b();
    }

    @Override // com.cyletec.Disposable3
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override // com.cyletec.Observer3
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override // com.cyletec.Observer3
    public final void onError(Throwable th) {
        // done is set only when the collector's a call returns true; otherwise this signal does
        // not end the loop.
        if (this.errors.a(th)) {
            this.done = true;
            drain();
        }
    }

    @Override // com.cyletec.Observer3
    public final void onNext(Object obj) {
        // A fused upstream has its values in its own queue already, so in fusion mode onNext only
        // triggers drain.
        if (this.fusionMode == 0) {
            this.queue.offer(obj);
        }
        drain();
    }

    @Override // com.cyletec.Observer3
    public final void onSubscribe(Disposable disposable) {
        if (DisposableSupport.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof CompositeListener) {
                FusionQueue fusionQueue = (CompositeListener) disposable;
                // A fusion result of 1 means the source's values can all be polled at once, so
                // done is set and drain runs right away. A result of 2 means values arrive over
                // time and each onNext triggers drain. Any other result falls through to a new
                // queue.
                int requestFusion = fusionQueue.requestFusion(3);
                if (requestFusion == 1) {
                    this.fusionMode = requestFusion;
                    this.queue = fusionQueue;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    drain();
                    return;
                }
                if (requestFusion == 2) {
                    this.fusionMode = requestFusion;
                    this.queue = fusionQueue;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            // The prefetch size is passed to the new queue when no fusion was agreed.
            this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }
}
