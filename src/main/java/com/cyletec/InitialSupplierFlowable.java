package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

public final class InitialSupplierFlowable extends Single implements Operator {
    public InitialSupplierFlowable(Observable source, Supplier initialSupplier, PairConsumer2 scheduler) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.scheduler = scheduler;
    }

    @Override
    public final Observable toFlowable() {
        return new ReduceWithSeedObservable(this.source, this.initialSupplier, this.scheduler, 1, false);
    }

    /**
     * Each subscription gets its own seed from initialSupplier. A throwing supplier or a null seed
     * is sent to the subscriber as an error, and the source is never subscribed.
     */
    @Override
    public final void subscribeActual(Subscriber2 subscriber) {
        Object init;
        try {
            init = this.initialSupplier.get();
            Objects.requireNonNull(init, "The initialSupplier returned a null value");
        } catch (Throwable e) {
            // Fatal errors are rethrown instead of delivered.
            RxJavaPlugins.throwIfFatal(e);
            EmptyDisposable.error(e, subscriber);
            return;
        }
        ReduceWithSeedObserver m = new ReduceWithSeedObserver(subscriber, init, this.scheduler, 1);
        this.source.subscribe(m);
    }

    public final Observable source;
    public final Supplier initialSupplier;
    public final PairConsumer2 scheduler;
}
