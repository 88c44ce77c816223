/*
 * Observable that wraps an upstream source with a time-based operator chosen by mode, configured
 * by delay, unit, scheduler, a delayError flag and a Function2 strategy. For each subscription,
 * subscribeActual builds a new intermediate observer, subscribes it to the source and lets it
 * forward to the downstream observer.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.observers.SafeObserver;

public final class TimedObservable extends AbstractSourceObservable {
    public final long delay;
    public final boolean delayError;
    public final Scheduler scheduler;
    public final Function2 strategy;
    public final TimeUnit unit;
    public final int mode;

    public TimedObservable(PlaceSubscribable themSource, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError, Function2 strategy, int mode) {
        super(themSource);
        this.mode = mode;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.strategy = strategy;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        SubscribableSource source = this.source;
        switch (this.mode) {
            case 0: {
                // Mode 0 wraps the downstream in SafeObserver before passing it on.
                SafeObserver downstream = new SafeObserver(observer);
                Scheduler scheduler = this.scheduler;
                TimeUnit unit = this.unit;
                // delayError selects DebounceEmitterLast; otherwise DebounceEmitter gets the same
                // arguments.
                if (delayError) {
                    long delay = this.delay;
                    Function2 strategy = this.strategy;
                    source.subscribe(new DebounceEmitterLast(downstream, delay, unit, scheduler, strategy));
                } else {
                    long delay = this.delay;
                    Function2 strategy = this.strategy;
                    source.subscribe(new DebounceEmitter(downstream, delay, unit, scheduler, strategy));
                }
                return;
            }
            default: {
                // Every other mode takes a fresh worker from the scheduler on each subscription
                // and passes it, with the delayError flag, to ScheduledObserver.
                Scheduler.Worker worker = this.scheduler.createWorker();
                boolean delayError = this.delayError;
                Function2 strategy2 = this.strategy;
                long delay = this.delay;
                TimeUnit unit2 = this.unit;
                source.subscribe(new ScheduledObserver(observer, delay, unit2, worker, delayError, strategy2));
                return;
            }
        }
    }
}
