package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 9 flattenAsObservable. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleFlattenOperator extends Observable {

    private final Observable operator;

    public SingleFlattenOperator(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        operator.subscribe(observer);
    }

    private static Observable operator(int mode, Object source, Object function) {
        switch (mode) {
            case 9:
                return source instanceof MaybeSource
                        ? Maybe.wrap((MaybeSource) source).flattenAsObservable((Function) function)
                        : Single.wrap((SingleSource) source)
                                .flattenAsObservable((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
