/*
 * Delays each upstream item until it is at least timeout old, then passes items downstream in
 * order. onNext stores the scheduler time and value as a pair in a single-producer queue. drain,
 * serialised by the AtomicInteger count and run from onNext, onError and onComplete, emits only
 * entries stamped at or before now minus timeout, then ends the stream on completion or error.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ThrottledLatestObserver extends AtomicInteger implements Observer, Disposable {
    public final Observer downstream;
    public final boolean delayError;
    public final io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue;
    public final Scheduler scheduler;
    public final long timeout;
    public final TimeUnit unit;
    public Disposable upstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public final void drain() {
        // Only the call that raises the count from 0 runs the loop; calls arriving meanwhile bump
        // the count so the loop goes round again.
        if (getAndIncrement() != 0) {
            return;
        }
        Observer actual = downstream;
        io.reactivex.rxjava3.operators.SpscLinkedArrayQueue q = queue;
        boolean delayError = this.delayError;
        TimeUnit u = unit;
        long timeout = this.timeout;

        int missed = 1;

        for (;;) {
            if (cancelled) {
                queue.clear();
                return;
            }

            boolean d = done;
            Long ts = (Long)q.peek();

            // With timeout 100, an item stamped 1000 is held when now is 1050 and emitted at 1100
            // or later.
            boolean empty = ts == null;
            long now = scheduler.now(u);

            // Items younger than the timeout are held back
            if (!empty && ts > now - timeout) {
                empty = true;
            }

            // With delayError, error or completion waits until no aged item remains; without it an
            // error drops the queue at once.
            if (d) {
                if (delayError) {
                    if (empty) {
                        Throwable e = error;
                        if (e != null) {
                            actual.onError(e);
                            return;
                        }
                        actual.onComplete();
                        return;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        queue.clear();
                        actual.onError(e);
                        return;
                    }
                    if (empty) {
                        actual.onComplete();
                        return;
                    }
                }
            }

            if (empty) {
                // Subtracting the handled passes leaves 0 only if no call arrived meanwhile;
                // otherwise the loop rereads.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                // Entries are timestamp then value, so two polls take one item.
                q.poll();
                Object v = q.poll();

                actual.onNext(v);
            }
        }
    }

    public ThrottledLatestObserver(Observer actual, long timeout, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
        this.downstream = actual;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(bufferSize);
        this.delayError = delayError;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        long now = scheduler.now(unit);

        queue.offer((Long)now, t);

        drain();
    }

    @Override
    public final void onError(Throwable t) {
        error = t;
        done = true;
        drain();
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;

            upstream.dispose();

            // If a drain is running, it sees cancelled and clears the queue itself.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }
}
