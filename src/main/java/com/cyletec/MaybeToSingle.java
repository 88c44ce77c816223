package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 2 Maybe.toSingle. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeToSingle<T> extends Single<T> {

    private final Single operator;

    public MaybeToSingle(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Single operator(int mode, Object source, Object function) {
        switch (mode) {
            case 2:
                return function == null
                        ? Maybe.wrap((MaybeSource) source).toSingle()
                        : Maybe.wrap((MaybeSource) source).defaultIfEmpty(function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
