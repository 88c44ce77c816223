package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 3 onErrorResumeNext, 5 Maybe.flatMapCompletable. Each form delegates
 * to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompletableBridge extends Completable {

    private final Completable operator;

    public CompletableBridge(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(int mode, Object source, Object function) {
        switch (mode) {
            case 3:
                return Completable.wrap((CompletableSource) source)
                        .onErrorResumeNext((Function) function);
            case 5:
                return source instanceof SingleSource
                        ? Single.wrap((SingleSource) source).flatMapCompletable((Function) function)
                        : Maybe.wrap((MaybeSource) source).flatMapCompletable((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
