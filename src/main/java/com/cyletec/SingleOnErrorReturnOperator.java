package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 1 onErrorReturn. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleOnErrorReturnOperator extends Single {

    private final Single operator;

    public SingleOnErrorReturnOperator(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }

    private static Single operator(Object source, Object function, int mode) {
        switch (mode) {
            case 1:
                return Single.wrap((SingleSource) source).onErrorReturn((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
