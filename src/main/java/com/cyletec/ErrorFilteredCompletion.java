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
public final class ErrorFilteredCompletion extends Completable {

    private final Completable operator;

    public ErrorFilteredCompletion(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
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
