package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 1 doFinally. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeDoOnEvent extends Maybe {

    private final Maybe operator;

    public MaybeDoOnEvent(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(int mode, Object source, Object function) {
        switch (mode) {
            case 1:
                return Maybe.wrap((MaybeSource) source).doFinally((Action) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
