package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is
 * Maybe.ignoreElement. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeCompletion extends Completable {

    private final Completable operator;

    public MaybeCompletion(Object source) {
        this.operator = Maybe.wrap((MaybeSource) source).ignoreElement();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }
}
