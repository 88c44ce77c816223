/*
 * Adapts a ConnectionSource to RxJava. subscribe hands the Single's emitter to
 * ConnectionSource.emit. test, used as a Predicate, casts its argument to Throwable and reports
 * whether ConnectionSource considers it retryable.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class SubscriptionObserver implements ResultCallback8, Predicate {

    public final ConnectionSource connection;

    public SubscriptionObserver(ConnectionSource connection) {
        this.connection = connection;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ConnectionSource.emit(this.connection, emitter);
    }

    @Override
    public boolean test(Object obj) {
        return ConnectionSource.isRetryable(this.connection, (Throwable) obj);
    }
}
