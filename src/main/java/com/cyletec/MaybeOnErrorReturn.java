package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 1 onErrorReturn. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeOnErrorReturn extends Maybe {

    private final Maybe operator;

    public MaybeOnErrorReturn(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public MaybeOnErrorReturn(MaybeSource<?> source, Function<? super Throwable, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(Object source, Object function, int mode) {
        switch (mode) {
            case 1:
                return Maybe.wrap((MaybeSource) source).onErrorReturn((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
