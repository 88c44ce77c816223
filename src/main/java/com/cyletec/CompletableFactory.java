package com.cyletec;

import com.cyletec.internal.EventMetricsRelay;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

import java.util.concurrent.Callable;

/**
 * Reports an event that is built only when it is reported, through the SDK's shared metrics relay
 * (EventMetricsRelay). The void forms report at once; the Completable forms report on subscription.
 */
public final class CompletableFactory {
    private CompletableFactory() {
    }

    public static void log(Callable event) {
        EventMetricsRelay.getInstance().executeCallable(event);
    }

    public static void logError(Callable event) {
        log(event);
    }

    public static void report(Callable event) {
        log(event);
    }

    public static void track(Callable event) {
        log(event);
    }

    public static void submit(Callable event) {
        log(event);
    }

    public static void post(Callable event) {
        log(event);
    }

    public static void postError(Callable event) {
        log(event);
    }

    public static void run(Callable event) {
        log(event);
    }

    public static void execute(Callable event) {
        log(event);
    }

    public static Completable fromAction(Action action) {
        return Completable.fromAction(action);
    }

    public static Completable create(Callable event) {
        return EventMetricsRelay.getInstance().executeForResult(event);
    }

    public static Completable trackCompletable(Callable event) {
        return create(event);
    }

    public static Completable fromEvent(Callable event) {
        return create(event);
    }

    public static Completable fromErrorLog(Callable event) {
        return create(event);
    }

    public static Completable fromReport(Callable event) {
        return create(event);
    }

    public static Completable error(Callable event) {
        return create(event);
    }
}
