package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.concurrent.Callable;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 0 Completable.create, 4 Completable.fromCallable, 7 Completable.fromSingle. Each
 * form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompletableFromSource extends Completable {

    private final Completable operator;

    public CompletableFromSource(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    public CompletableFromSource(CompletableOnSubscribe source, int mode) {
        this((Object) source, mode);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(Object source, int mode) {
        switch (mode) {
            case 0:
                return Completable.create((CompletableOnSubscribe) source);
            case 4:
                return Completable.fromCallable((Callable) source);
            case 7:
                return Completable.fromSingle((SingleSource) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
