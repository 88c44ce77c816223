/*
 * Functional interface whose one abstract method, execute, turns a Supplier into a Completable.
 * The default methods wrap a Callable in a CallCompleter and then either subscribe at once and
 * drop the Completable, or return it for the caller to subscribe. completeWith first wraps a ready
 * event in a TrackingEventCompleter. The static helpers only forward to Maybe.fromCallable or
 * return their argument unchanged.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.functions.Supplier;

@FunctionalInterface
public interface CallableScheduler {
    Completable execute(Supplier future);

    static Maybe fromCallable(Callable callable) {
        return wrapCallable(callable);
    }

    static com.cyletec.internal.TrackingEvent asSingle(com.cyletec.internal.TrackingEvent trackingEvent) {
        return identity(trackingEvent);
    }

    private static Maybe buildCallable(Callable callable) {
        return Maybe.fromCallable(callable);
    }

    default void executeCallable(Callable<? extends com.cyletec.internal.TrackingEvent> callable) {
        executeAndForget(new CallCompleter(callable, 1));
    }

    default void executeAndForget(Supplier futureProvider) {
        // Subscribing with no callbacks starts the work at once and keeps no Disposable, so it
        // cannot be cancelled, and RxJava sends any error to its global handler.
        execute(futureProvider).subscribe();
    }

    default void completeWith(com.cyletec.internal.TrackingEvent trackingEvent) {
        executeCallable(new TrackingEventCompleter(trackingEvent, 12));
    }

    default Completable executeForResult(Callable<? extends com.cyletec.internal.TrackingEvent> callable) {
        return execute(new CallCompleter(callable, 2));
    }

    static Maybe deferCallable(Callable callable) {
        return buildCallable(callable);
    }

    private static Maybe wrapCallable(Callable callable) {
        return Maybe.fromCallable(callable);
    }

    private static com.cyletec.internal.TrackingEvent identity(com.cyletec.internal.TrackingEvent trackingEvent) {
        return trackingEvent;
    }
}
