package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 map. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TypedFlowableMap<T> extends Flowable<T> {

    private final Flowable operator;

    public TypedFlowableMap(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> TypedFlowableMap(Publisher<V> source, Function<? super V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return Flowable.fromPublisher((Publisher) source).map((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
