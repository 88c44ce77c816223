/*
 * Observable operator that, on each subscription, wraps the downstream observer in a
 * TimedQueueObserver. The wrapper gets the stored buffer size, initial delay, period, scheduler,
 * time unit and error-delay flag, and is then subscribed to the upstream source. Nothing runs
 * until someone subscribes.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

public final class ObservableThrottleTimed extends AbstractSourceObservable {
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final long initialDelay;
    public final long period;
    public final boolean delayError;
    public final int bufferSize;

    public ObservableThrottleTimed(EventSource source, long initialDelay, long period, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // A fresh wrapper per subscription keeps each subscriber's queue and timing apart.
        TimedQueueObserver queueObserver = new TimedQueueObserver(this.bufferSize, this.initialDelay, this.period, observer, this.scheduler, this.unit, this.delayError);
        this.source.subscribe(queueObserver);
    }
}
