package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 0 hide. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HiddenFlow extends Flowable {

    private final Flowable operator;

    public HiddenFlow(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, int mode) {
        switch (mode) {
            case 0:
                return Flowable.fromPublisher((Publisher) source).hide();
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
