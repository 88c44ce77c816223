package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 1 doOnNext. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowableHook extends Flowable {

    private final Flowable operator;

    public FlowableHook(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, Object function, int mode) {
        switch (mode) {
            case 1:
                return Flowable.fromPublisher((Publisher) source).doOnNext((Consumer) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
