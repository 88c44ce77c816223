package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 1 skip(1). Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SkipOperation extends Flowable {

    private final Flowable operator;

    public SkipOperation(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, int mode) {
        switch (mode) {
            case 1:
                return Flowable.fromPublisher((Publisher) source).skip(1);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
