package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is cache.
 * Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CachedCompletion extends Completable {

    private final Completable operator;

    public CachedCompletion(Object source) {
        this.operator = Completable.wrap((CompletableSource) source).cache();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }
}
