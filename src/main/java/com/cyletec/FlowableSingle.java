package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import org.reactivestreams.Publisher;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is
 * Flowable.singleOrError. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowableSingle<T> extends Single<T> {

    private final Single operator;

    public FlowableSingle(Object source) {
        this.operator = Flowable.fromPublisher((Publisher) source).singleOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
