package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 0 Completable.create. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CreatedCompletable extends Completable {

    private final Completable operator;

    public CreatedCompletable(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(Object source, int mode) {
        switch (mode) {
            case 0:
                return Completable.create((CompletableOnSubscribe) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
