package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is cache.
 * Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CachedSingle<T> extends Single<T> {

    private final Single operator;

    public CachedSingle(Object source) {
        this.operator = Single.wrap((SingleSource) source).cache();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
