package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 flatMap, 1 map, 2 onErrorResumeNext; built with a mode, a source and
 * a function, the mode picks 5 doFinally. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleOperator<T> extends Single<T> {

    private final Single operator;

    public SingleOperator(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> SingleOperator(SingleSource<?> source, Function<V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    public SingleOperator(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Single operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return Single.wrap((SingleSource) source).flatMap((Function) function);
            case 1:
                return Single.wrap((SingleSource) source).map((Function) function);
            case 2:
                return Single.wrap((SingleSource) source).onErrorResumeNext((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }

    private static Single operator(int mode, Object source, Object function) {
        switch (mode) {
            case 5:
                return Single.wrap((SingleSource) source).doFinally((Action) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
