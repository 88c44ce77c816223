package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava's onErrorReturn operator that the code builds as a class: built from a
 * source, a function giving the value for an error, or else a fixed value. Delegates to the served
 * RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleOnErrorReturn<T> extends Single<T> {

    private final Single operator;

    public SingleOnErrorReturn(Object source, Object function, Object value) {
        Single upstream = Single.wrap((SingleSource) source);
        this.operator = function != null
                ? upstream.onErrorReturn((Function) function)
                : upstream.onErrorReturnItem(value);
    }

    public <V> SingleOnErrorReturn(Object source, Function<V, ?> function, Object value) {
        this(source, (Object) function, value);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
