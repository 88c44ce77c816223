package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 0 hide, 7 Flowable.fromPublisher. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowableWrapper<T> extends Flowable<T> {

    private final Flowable operator;

    public FlowableWrapper(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, int mode) {
        switch (mode) {
            case 0:
                return Flowable.fromPublisher((Publisher) source).hide();
            case 7:
                return Flowable.fromPublisher((Publisher) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
