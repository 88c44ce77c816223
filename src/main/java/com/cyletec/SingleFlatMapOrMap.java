package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 flatMap, 1 map. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleFlatMapOrMap extends Single {

    private final Single operator;

    public SingleFlatMapOrMap(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> SingleFlatMapOrMap(SingleSource<V> source, Function<? super V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }

    private static Single operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return Single.wrap((SingleSource) source).flatMap((Function) function);
            case 1:
                return Single.wrap((SingleSource) source).map((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
