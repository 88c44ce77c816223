/*
 * Completable that runs source under a time limit. On subscribe it hands the observer a
 * CompositeDisposable, schedules a TimeoutTask on scheduler, then subscribes to source. The task
 * and the source's observer share one AtomicBoolean, the composite and the downstream observer.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class TimeoutObservable extends Completable {
    public final Completable source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimeoutObservable(Completable completable, long j, TimeUnit timeUnit, Scheduler scheduler2) {
        this.source = completable;
        this.timeout = j;
        this.unit = timeUnit;
        this.scheduler = scheduler2;
    }

    @Override // com.cyletec.n31
    public final void y(CompletableObserver observer2) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        observer2.onSubscribe(compositeDisposable);
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        // The timer is scheduled before the source is subscribed and is added to the composite, so
        // disposing the composite also cancels a pending timer.
        compositeDisposable.add(this.scheduler.scheduleDirect(new TimeoutTask(this, atomicBoolean, compositeDisposable, observer2, 1), this.timeout, this.unit));
        this.source.subscribe(new Value(compositeDisposable, atomicBoolean, observer2, 7));
    }
}
