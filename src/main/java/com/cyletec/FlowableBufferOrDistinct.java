package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, two
 * functions and a mode, the mode picks 0 buffer(boundary, bufferSupplier),
 * 1 distinctUntilChanged(keySelector, comparer). Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowableBufferOrDistinct<T> extends Flowable<T> {

    private final Flowable operator;

    public FlowableBufferOrDistinct(Object source, Object first, Object second, int mode) {
        this.operator = operator(source, first, second, mode);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Flowable operator(Object source, Object first, Object second, int mode) {
        switch (mode) {
            case 0:
                return Flowable.fromPublisher((Publisher) source)
                        .buffer((Publisher) first, (Supplier) second);
            case 1:
                return distinct(source, first, second);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }

    private static Flowable distinct(Object source, Object first, Object second) {
        boolean keyFirst = first instanceof Function;
        Function keySelector = (Function) (keyFirst ? first : second);
        BiPredicate comparer = (BiPredicate) (keyFirst ? second : first);
        return Flowable.fromPublisher((Publisher) source).distinctUntilChanged((previous, next) ->
                comparer.test(keySelector.apply(previous), keySelector.apply(next)));
    }
}
