package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 map, 3 onErrorResumeNext; built with a source and a mode, the mode
 * picks 1 skip(1). Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowableOperator<T> extends Flowable<T> {

    private final Flowable operator;

    public FlowableOperator(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> FlowableOperator(Publisher<V> source, Function<? super V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    public FlowableOperator(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return Flowable.fromPublisher((Publisher) source).map((Function) function);
            case 3:
                return Flowable.fromPublisher((Publisher) source)
                        .onErrorResumeNext((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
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
