package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import org.reactivestreams.Publisher;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 1 firstElement. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StreamElementMaybe<T> extends Maybe<T> {

    private final Maybe operator;

    public StreamElementMaybe(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(Object source, int mode) {
        switch (mode) {
            case 1:
                return source instanceof Publisher
                        ? Flowable.fromPublisher((Publisher) source).firstElement()
                        : Observable.wrap((ObservableSource) source).firstElement();
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
