package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

import java.util.concurrent.Callable;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 4 Completable.fromCallable. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallableCompletable extends Completable {

    private final Completable operator;

    public CallableCompletable(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(Object source, int mode) {
        switch (mode) {
            case 4:
                return Completable.fromCallable((Callable) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
