package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is cache.
 * Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CachedFlowable extends Flowable {

    private final Flowable operator;

    public CachedFlowable(Object source) {
        this.operator = Flowable.fromPublisher((Publisher) source).cache();
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }
}
