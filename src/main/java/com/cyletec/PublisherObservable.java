package com.cyletec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import org.reactivestreams.Publisher;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 7 Observable.fromPublisher. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PublisherObservable extends Observable {

    private final Observable operator;

    public PublisherObservable(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        operator.subscribe(observer);
    }

    private static Observable operator(Object source, int mode) {
        switch (mode) {
            case 7:
                return Observable.fromPublisher((Publisher) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
