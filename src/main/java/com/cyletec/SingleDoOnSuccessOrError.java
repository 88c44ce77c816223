package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 doOnError, 2 doOnSuccess. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleDoOnSuccessOrError extends Single {

    private final Single operator;

    public SingleDoOnSuccessOrError(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> SingleDoOnSuccessOrError(SingleSource<V> source, Consumer<? super V> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }

    private static Single operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return Single.wrap((SingleSource) source).doOnError((Consumer) function);
            case 2:
                return Single.wrap((SingleSource) source).doOnSuccess((Consumer) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
