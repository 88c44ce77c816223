package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 filter, 1 map, 3 onErrorComplete; built with a mode, a source and a function, the mode
 * picks 2 flatMap to a Maybe or a Single. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeTransform extends Maybe {

    private final Maybe operator;

    public MaybeTransform(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public MaybeTransform(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return source instanceof SingleSource
                        ? Single.wrap((SingleSource) source).filter(predicate(function))
                        : Maybe.wrap((MaybeSource) source).filter(predicate(function));
            case 1:
                return source instanceof SingleSource
                        ? Single.wrap((SingleSource) source).map((Function) function).toMaybe()
                        : Maybe.wrap((MaybeSource) source).map((Function) function);
            case 3:
                return Maybe.wrap((MaybeSource) source).onErrorComplete(predicate(function));
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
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

    private static Predicate predicate(Object function) {
        if (function instanceof Predicate) {
            return (Predicate) function;
        }
        Function test = (Function) function;
        return value -> (Boolean) test.apply(value);
    }

    private static MaybeSource toMaybe(Object next) {
        if (next instanceof SingleSource) {
            return Single.wrap((SingleSource) next).toMaybe();
        }
        return (MaybeSource) next;
    }
}
