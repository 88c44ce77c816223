package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 1 doFinally, 2 onErrorComplete, 3 onErrorResumeNext,
 * 5 Maybe.flatMapCompletable, 6 Single.flatMapCompletable. Each form delegates to the served RxJava
 * 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompletableFunctionOperator extends Completable {

    private final Completable operator;

    public CompletableFunctionOperator(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    public CompletableFunctionOperator(int mode, CompletableSource source, Action function) {
        this(mode, (Object) source, (Object) function);
    }

    public <V> CompletableFunctionOperator(int mode, CompletableSource source, Function<V, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    public <V> CompletableFunctionOperator(int mode, MaybeSource<V> source, Function<? super V, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    public <V> CompletableFunctionOperator(int mode, SingleSource<V> source, Function<? super V, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(int mode, Object source, Object function) {
        switch (mode) {
            case 1:
                return Completable.wrap((CompletableSource) source).doFinally((Action) function);
            case 2:
                return Completable.wrap((CompletableSource) source)
                        .onErrorComplete(predicate(function));
            case 3:
                return Completable.wrap((CompletableSource) source)
                        .onErrorResumeNext((Function) function);
            case 5:
                return source instanceof SingleSource
                        ? Single.wrap((SingleSource) source).flatMapCompletable((Function) function)
                        : Maybe.wrap((MaybeSource) source).flatMapCompletable((Function) function);
            case 6:
                return source instanceof MaybeSource
                        ? Maybe.wrap((MaybeSource) source).flatMapCompletable((Function) function)
                        : Single.wrap((SingleSource) source)
                                .flatMapCompletable((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }

    private static Predicate predicate(Object function) {
        if (function instanceof Predicate) {
            return (Predicate) function;
        }
        Function test = (Function) function;
        return value -> (Boolean) test.apply(value);
    }
}
