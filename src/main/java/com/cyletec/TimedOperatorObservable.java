package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

public final class TimedOperatorObservable extends u0 {
    public final int kind;
    public final long time;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    /**
     * The time given here is always read in seconds; for example, time 5 gives a vd3 with 5
     * SECONDS.
     */
    public TimedOperatorObservable(DoOnEachFlow source, long time, Scheduler scheduler) {
        super(source);
        kind = 1;
        this.time = time;
        unit = TimeUnit.SECONDS;
        this.scheduler = scheduler;
    }

    public TimedOperatorObservable(Flowable source, long time, TimeUnit unit, Scheduler scheduler) {
        super(source);
        kind = 0;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    public TimedOperatorObservable(ze3 source, Scheduler scheduler) {
        super(source);
        kind = 3;
        time = 10L;
        unit = TimeUnit.SECONDS;
        this.scheduler = scheduler;
    }

    public TimedOperatorObservable(ChainedFlowable source, Scheduler scheduler) {
        super(source);
        kind = 4;
        time = 10L;
        unit = TimeUnit.SECONDS;
        this.scheduler = scheduler;
    }

    public TimedOperatorObservable(Flowable source, Scheduler scheduler) {
        super(source);
        kind = 2;
        time = 1L;
        unit = TimeUnit.SECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void I(th3 observer) {
        int kind = this.kind;
        Scheduler scheduler = this.scheduler;
        Flowable upstream = this.b;
        // In kinds 0, 1, 3 and 4, each subscription gets its own al8 worker from scheduler.b().
        // Kind 2 hands the Scheduler itself to kh3.
        switch (kind) {
            case 0:
                {
                    // Kinds 0 to 3 wrap the observer in bs8 before it reaches the subscriber,
                    // while kind 4 passes it to ci3 unwrapped.
                    bs8 serialized = new bs8(observer);
                    TimeUnit unit = this.unit;
                    al8 worker = scheduler.b();
                    long time = this.time;
                    upstream.subscribe(new td3(serialized, time, unit, worker));
                    return;
                }
            case 1:
                {
                    bs8 serialized = new bs8(observer);
                    al8 worker = scheduler.b();
                    long time = this.time;
                    TimeUnit unit = this.unit;
                    upstream.subscribe(new vd3(serialized, time, unit, worker));
                    return;
                }
            case 2:
                {
                    bs8 serialized = new bs8(observer);
                    TimeUnit unit = this.unit;
                    Scheduler currentScheduler = this.scheduler;
                    long time = this.time;
                    upstream.subscribe(new kh3(serialized, time, unit, currentScheduler));
                    return;
                }
            case 3:
                {
                    bs8 serialized = new bs8(observer);
                    TimeUnit unit = this.unit;
                    al8 worker = scheduler.b();
                    long time = this.time;
                    upstream.subscribe(new bi3(serialized, time, unit, worker));
                    return;
                }
            // Only the ChainedFlowable constructor sets kind 4, so it is the only one that lands
            // here.
            default:
                {
                    TimeUnit unit = this.unit;
                    al8 worker = scheduler.b();
                    long time = this.time;
                    upstream.subscribe(new ci3(observer, time, unit, worker));
                    return;
                }
        }
    }
}
