package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 flatMap (Single.flatMapMaybe). Each form delegates to the served
 * RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RawSingleFlatMapMaybe extends Maybe {

    private final Maybe operator;

    public RawSingleFlatMapMaybe(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> RawSingleFlatMapMaybe(MaybeSource<V> source, Function<? super V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    public <V> RawSingleFlatMapMaybe(SingleSource<V> source, Function<? super V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return source instanceof SingleSource
                        ? Single.wrap((SingleSource) source).flatMapMaybe((Function) function)
                        : Maybe.wrap((MaybeSource) source).flatMap((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
