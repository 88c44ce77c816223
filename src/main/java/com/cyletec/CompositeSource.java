package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 6 Single.flatMapPublisher. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompositeSource extends Flowable {

    private final Flowable operator;

    public CompositeSource(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(int mode, Object source, Object function) {
        switch (mode) {
            case 6:
                return source instanceof MaybeSource
                        ? Maybe.wrap((MaybeSource) source).flatMapPublisher((Function) function)
                        : Single.wrap((SingleSource) source).flatMapPublisher((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
