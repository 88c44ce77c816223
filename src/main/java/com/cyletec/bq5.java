package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is cache.
 * Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class bq5 extends Maybe {

    private final Maybe operator;

    public bq5(Object source) {
        this.operator = Maybe.wrap((MaybeSource) source).cache();
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        operator.subscribe(observer);
    }
}
