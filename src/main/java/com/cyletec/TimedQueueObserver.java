/*
 * Observer that keeps a time-stamped buffer of upstream items and replays what is left when
 * upstream terminates. Each onNext stores a (timestamp, item) pair and evicts pairs from the head
 * when they are older than maxAge or, unless timeSpan is Long.MAX_VALUE, when there are more than
 * timeSpan pairs. onError and onComplete both call drain, which emits the buffered items no older
 * than maxAge at drain time, then the terminal event. The inherited AtomicBoolean is a once-only
 * flag shared by drain and dispose, so whichever claims it first owns the queue.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class TimedQueueObserver extends AtomicBoolean implements Observer, Disposable {
    public final Observer downstream;

    public final long timeSpan;

    public final long maxAge;

    public final TimeUnit timeUnit;

    public final Scheduler scheduler;

    public final io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue;

    public final boolean delayError;

    public Disposable upstream;

    public Throwable error;

    public volatile boolean disposed;

    public TimedQueueObserver(int bufferSize, long timeSpan, long maxAge, Observer downstream, Scheduler scheduler, TimeUnit timeUnit, boolean delayError) {
        this.downstream = downstream;
        this.timeSpan = timeSpan;
        this.maxAge = maxAge;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(bufferSize);
        this.delayError = delayError;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        long m = Scheduler.now(timeUnit);
        long c = maxAge;
        long timespan = timeSpan;
        boolean unbounded = timespan == Long.MAX_VALUE;

        io.reactivex.rxjava3.operators.SpscLinkedArrayQueue q = queue;

        q.offer(Long.valueOf(m), t);

        while (!q.isEmpty()) {
            // Example: maxAge 5 and now 100 give a cutoff of 95. A head pair stamped 94 or 95 is
            // evicted, while one stamped 96 is kept unless the buffer holds more than timeSpan
            // pairs.
            if (((Long) q.peek()) > m - c) {
                if (unbounded) {
                    return;
                }
                // Queue size from a consistent read of the consumer and producer indices
                AtomicLong consumerIndex = q.consumerIndex;
                long after = consumerIndex.get();
                int size;
                while (true) {
                    long producer = q.producerIndex.get();
                    long before = after;
                    after = consumerIndex.get();
                    if (before == after) {
                        size = (int) (producer - after);
                        break;
                    }
                }
                // Every entry takes two slots: the timestamp and the value
                if ((size >> 1) <= timespan) {
                    return;
                }
            }
            // Two polls remove the timestamp and its item together, keeping the queue aligned on
            // pairs.
            q.poll();
            q.poll();
        }
    }

    @Override
    public final void onError(Throwable t) {
        // The error is stored before draining so drain can decide whether to emit it at once or
        // after the buffered items.
        error = t;
        drain();
    }

    @Override
    public final void onComplete() {
        drain();
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            upstream.dispose();

            // If drain has not claimed the flag, dispose takes it and clears the queue; otherwise
            // the running drain sees disposed and clears it.
            if (compareAndSet(false, true)) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    public final void drain() {
        // The flag is never reset, so drain runs at most once even if both terminal methods are
        // called.
        if (!compareAndSet(false, true)) {
            return;
        }

        Observer observer = downstream;
        io.reactivex.rxjava3.operators.SpscLinkedArrayQueue q = queue;
        boolean delayError = this.delayError;
        TimeUnit timeUnit = this.timeUnit;
        long now = Scheduler.now(timeUnit);
        // The cutoff is fixed when draining starts; with now 200 and maxAge 10, items stamped
        // before 190 are skipped.
        long c = now - maxAge;

        for (;;) {

            if (disposed) {
                q.clear();
                break;
            }

            if (!delayError) {
                Throwable ex = error;
                if (ex != null) {
                    q.clear();
                    observer.onError(ex);
                    break;
                }
            }

            Object ts = q.poll();

            if (ts == null) {
                Throwable ex = error;
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
                break;
            } else {
                // The item is polled even when it is then skipped, so the next poll always reads a
                // timestamp.
                Object v = q.poll();

                if (((Long) ts) < c) {
                    continue;
                }

                observer.onNext(v);
            }
        }
    }
}
