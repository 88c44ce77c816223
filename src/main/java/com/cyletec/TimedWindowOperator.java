/*
 * Chooses how to buffer a source's items by time for each subscriber, based on the initial delay,
 * period and buffer size stored at construction. Equal delay and period with an unlimited size get
 * an unbounded buffer observer. Equal values with a size limit get a bounded one. Differing values
 * get a skipping one. Each choice wraps the subscriber in a DownstreamObserver.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;

public final class TimedWindowOperator extends AbstractSourceObservable {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final Supplier consumer;
    public final int bufferSize;
    public final boolean delayError;

    public TimedWindowOperator(Observable observable, long initialDelay, long period, TimeUnit timeUnit, Scheduler scheduler, Supplier supplier2, int bufferSize, boolean delayError) {
        super(observable);
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.consumer = supplier2;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer observer3) {
        long period = this.period;
        long initialDelay = this.initialDelay;
        Scheduler scheduler = this.scheduler;
        TimeUnit timeUnit = this.unit;
        Supplier supplier2 = this.consumer;
        PlaceSubscribable placeSubscribable = this.source;
        // For example, 1 s and 1 s with size Integer.MAX_VALUE takes this path, which hands over
        // the scheduler itself and creates no worker.
        if (initialDelay == period && this.bufferSize == Integer.MAX_VALUE) {
            placeSubscribable.subscribe(new UnboundedTimedBufferObserver(new DownstreamObserver(observer3), supplier2, initialDelay, timeUnit, scheduler));
            return;
        }
        // From this point a worker is created and passed to whichever observer is chosen.
        al8 worker = scheduler.createWorker();
        long delay = this.initialDelay;
        long interval = this.period;
        if (delay == interval) {
            placeSubscribable.subscribe(new BoundedTimedBufferObserver(new DownstreamObserver(observer3), supplier2, delay, timeUnit, this.bufferSize, this.delayError, worker));
            return;
        }
        // Reached when delay and period differ, for example 1 s and 2 s.
        placeSubscribable.subscribe(new SkipTimedBufferObserver(new DownstreamObserver(observer3), supplier2, delay, interval, timeUnit, worker));
    }
}
