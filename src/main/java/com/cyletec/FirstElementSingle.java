package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import org.reactivestreams.Publisher;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is
 * Flowable.firstOrError. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FirstElementSingle extends Single {

    private final Single operator;

    public FirstElementSingle(Object source) {
        this.operator = Flowable.fromPublisher((Publisher) source).firstOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }
}
