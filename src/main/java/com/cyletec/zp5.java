package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 1 Maybe.create. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class zp5 extends Maybe {

    private final Maybe operator;

    public zp5(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    public <V> zp5(MaybeOnSubscribe<V> source, int mode) {
        this((Object) source, mode);
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(Object source, int mode) {
        switch (mode) {
            case 1:
                return Maybe.create((MaybeOnSubscribe) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
