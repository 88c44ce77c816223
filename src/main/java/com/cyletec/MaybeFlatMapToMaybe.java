package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 2 flatMap to a Maybe or a Single. Each form delegates to the served
 * RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeFlatMapToMaybe extends Maybe {

    private final Maybe operator;

    public MaybeFlatMapToMaybe(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    public <V> MaybeFlatMapToMaybe(int mode, MaybeSource<V> source, Function<? super V, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(int mode, Object source, Object function) {
        switch (mode) {
            case 2:
                return Maybe.wrap((MaybeSource) source)
                        .flatMap(value -> toMaybe(((Function) function).apply(value)));
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }

    private static MaybeSource toMaybe(Object next) {
        if (next instanceof SingleSource) {
            return Single.wrap((SingleSource) next).toMaybe();
        }
        return (MaybeSource) next;
    }
}
