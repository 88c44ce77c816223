package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source and its
 * callbacks it is filter. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FilterFlow extends Flowable {

    private final Flowable operator;

    public FilterFlow(Object source, Object second) {
        this.operator = Flowable.fromPublisher((Publisher) source).filter(predicate(second));
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }

    private static Predicate predicate(Object function) {
        if (function instanceof Predicate) {
            return (Predicate) function;
        }
        Function test = (Function) function;
        return value -> (Boolean) test.apply(value);
    }
}
