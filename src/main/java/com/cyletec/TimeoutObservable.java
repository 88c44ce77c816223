package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutObservable extends n31 {
    public final n31 source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;

    public TimeoutObservable(n31 completable, long j, TimeUnit timeUnit, Scheduler2 scheduler2) {
        this.source = completable;
        this.timeout = j;
        this.unit = timeUnit;
        this.scheduler = scheduler2;
    }

    @Override // com.cyletec.n31
    public final void y(Observer2 observer2) {
        // onSubscribe comes before the timer and the source start, so the observer can dispose
        // both through the one composite.
        h81 compositeDisposable = new h81();
        observer2.onSubscribe(compositeDisposable);
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        // The timer is scheduled before subscribing to the source. The AtomicBoolean is shared by
        // the timer task and the source observer.
        compositeDisposable.a(this.scheduler.scheduleDirect(new TimeoutTask(this, atomicBoolean, compositeDisposable, observer2, 1), this.timeout, this.unit));
        this.source.x(new Value(compositeDisposable, atomicBoolean, observer2, 7));
    }
}
