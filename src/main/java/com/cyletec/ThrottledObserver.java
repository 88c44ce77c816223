/*
 * Base observer that buffers every upstream item in a queue and leaves emission to the subclass's
 * drain, while terminal signals just record their state and drain again. wip starts at 1, so the
 * first of run or dispose drops it to 0 and performs the one-time shutdown: emitFirst, dispose
 * upstream, mark finished, then drain.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public abstract class ThrottledObserver extends AtomicInteger implements Observer, Disposable {

    public final Observer downstream;
    public final CancelSignalHolder queue;
    public final TimeUnit unit;
    public final int bufferSize;
    public final AtomicBoolean cancelled;
    public final AtomicInteger wip;

    public Disposable upstream;

    public volatile boolean done;
    public Throwable error;

    public long requested;

    public void run() {
        tryTerminate();
    }

    public final long timeout;

    public volatile boolean finished;

    public ThrottledObserver(Observer actual, long timeout, TimeUnit unit, int bufferSize) {
        this.downstream = actual;
        this.queue = new CancelSignalHolder(26);
        this.timeout = timeout;
        this.unit = unit;
        this.bufferSize = bufferSize;
        this.cancelled = new AtomicBoolean();
        this.wip = new AtomicInteger(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second subscription. upstream is stored before
        // downstream.onSubscribe, so a downstream that disposes at once finds an upstream to
        // dispose.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);

            onSubscribed();
        }
    }

    public abstract void onSubscribed();

    public final void tryTerminate() {
        if (wip.decrementAndGet() == 0) {
            emitFirst();
            upstream.dispose();
            finished = true;
            drain();
        }
    }

    public abstract void drain();

    public abstract void emitFirst();

    @Override
    public final void dispose() {
        // The compare-and-set lets only the first dispose call decrement wip.
        if (cancelled.compareAndSet(false, true)) {
            tryTerminate();
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled.get();
    }

    @Override
    public final void onNext(Object t) {
        queue.offer(t);
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        // error is written before the volatile done, so a drain that sees done also sees the
        // error.
        error = t;
        done = true;
        drain();
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }
}
