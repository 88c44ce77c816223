package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableObserverWrapper extends AtomicBoolean implements Observer, Disposable3 {
    public final Observer downstream;
    public final Scheduler2 scheduler;
    public Disposable3 upstream;

    @Override
    public final boolean isDisposed() {
        return get();
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (get()) {
            ErrorReporter4.report(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!get()) {
            this.downstream.onNext(obj);
        }
    }

    @Override
    public final void onSubscribe(Disposable3 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    public DisposableObserverWrapper(Observer observer, Scheduler2 scheduler2) {
        this.downstream = observer;
        this.scheduler = scheduler2;
    }

    @Override
    public final void dispose() {
        if (compareAndSet(false, true)) {
            this.scheduler.schedule(new DisposeRunnable(this, 25));
        }
    }
}
