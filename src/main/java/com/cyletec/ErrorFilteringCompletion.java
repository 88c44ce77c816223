package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 2 onErrorComplete. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ErrorFilteringCompletion extends Completable {

    private final Completable operator;

    public ErrorFilteringCompletion(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    public ErrorFilteringCompletion(int mode, CompletableSource source, Function<? super Throwable, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(int mode, Object source, Object function) {
        switch (mode) {
            case 2:
                return Completable.wrap((CompletableSource) source)
                        .onErrorComplete(predicate(function));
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
