/*
 * Observer wrapper that emits each item as a TimedValue holding the time elapsed since the
 * previous item, or since subscription for the first item. Time comes from the scheduler's clock
 * in the given unit. Disposal and terminal events pass straight through to upstream or downstream.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class TimeIntervalObserver implements Observer, Disposable {

    public final Observer downstream;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public Disposable upstream;

    /**
     * Holds a reading of scheduler.now(unit), so its scale follows unit.
     */
    public long lastTimeMillis;

    public TimeIntervalObserver(Observer actual, TimeUnit unit, Scheduler scheduler) {
        this.downstream = actual;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onNext(Object t) {
        TimeUnit u = unit;

        long now = scheduler.now(u);
        long last = lastTimeMillis;
        // Stored before emitting, so the next item measures from this one. For example,
        // subscribing at 100 and receiving items at 130 and 145 gives intervals of 30 and 15.
        lastTimeMillis = now;

        TimedValue tu = new TimedValue(
                t, now - last, u);
        downstream.onNext(tu);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription while upstream is already set, so the start time
        // is taken only once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            lastTimeMillis = scheduler.now(unit);

            // Passes itself, so downstream disposal reaches upstream through dispose().
            downstream.onSubscribe(this);
        }
    }
}
