/*
 * Passes items from upstream to downstream and restarts a timer after each one. If a timer fires
 * first, it cuts off upstream and subscribes downstream to the fallback source in other. index
 * counts items and becomes Long.MAX_VALUE once a terminal event or timeout wins, so every later
 * signal is dropped. task holds the pending timer and worker runs the timers.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimeoutObserver2 extends AtomicReference<Disposable> implements Observer, Disposable, TimeoutSupport {

    public final Observer downstream;

    public final long timeout;

    public final TimeUnit unit;

    public final SchedulerWorker worker;

    public PlaceSubscribable other;

    public final DisposableSlot task;

    public final AtomicLong index;

    public final AtomicReference<Disposable> upstream;

    public TimeoutObserver2(Observer actual, long timeout, TimeUnit unit, SchedulerWorker worker, PlaceSubscribable other) {
        this.downstream = actual;
        this.timeout = timeout;
        this.unit = unit;
        this.worker = worker;
        this.other = other;
        this.task = new DisposableSlot(1);
        this.index = new AtomicLong();
        this.upstream = new AtomicReference<>();
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public void onNext(Object t) {
        long idx = this.index.get();
        if (idx == Long.MAX_VALUE) {
            return;
        }
        long nextIdx = idx + 1;

        // Races onTimeout on the same index. If index is 3 and the timer for 3 fires first, index
        // becomes MAX and this item is dropped. If this wins, index becomes 4, and onTimeout(3)
        // then fails.
        if (this.index.compareAndSet(idx, nextIdx)) {
            AtomicReference d = this.task;
            ((Disposable) d.get()).dispose();

            this.downstream.onNext(t);

            // The new timer carries the incremented index and is scheduled only after
            // downstream.onNext returns.
            Disposable timer = this.worker.schedule(new RequestTask(nextIdx, this), this.timeout, this.unit);

            d.getClass();
            // replace swaps in the new timer without disposing the old one, which was already
            // disposed above.
            DisposableHelper.replace(d, timer);
        }
    }

    @Override
    public void onError(Throwable t) {
        // getAndSet lets only the first terminal signal through, and a later error goes to
        // RxJavaPlugins.onError.
        if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableSlot sd1 = this.task;
            sd1.getClass();
            DisposableHelper.dispose(sd1);

            this.downstream.onError(t);

            this.worker.dispose();
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableSlot sd1 = this.task;
            sd1.getClass();
            DisposableHelper.dispose(sd1);

            this.downstream.onComplete();

            this.worker.dispose();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this);

        this.worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onTimeout(long idx) {
        if (this.index.compareAndSet(idx, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.upstream);

            PlaceSubscribable f = this.other;
            this.other = null;
            // other is read and cleared inside the winning compare-and-set, so the fallback is
            // subscribed at most once.
            f.subscribe(new ObserverDelegate(this.downstream, this, 1));

            this.worker.dispose();
        }
    }
}
