package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 0 Single.create. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DeferredSingle extends Single {

    private final Single operator;

    public DeferredSingle(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }

    private static Single operator(Object source, int mode) {
        switch (mode) {
            case 0:
                return Single.create((SingleOnSubscribe) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
