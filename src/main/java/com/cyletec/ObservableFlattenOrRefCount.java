package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.ConnectableObservable;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 1 flattenAsObservable, 9 flattenAsObservable; built from a source and
 * its callbacks it is refCount. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObservableFlattenOrRefCount extends Observable {

    private final Observable operator;

    public ObservableFlattenOrRefCount(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    public <V> ObservableFlattenOrRefCount(int mode, MaybeSource<V> source, Function<? super V, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    public <V> ObservableFlattenOrRefCount(int mode, SingleSource<V> source, Function<? super V, ?> function) {
        this(mode, (Object) source, (Object) function);
    }

    public ObservableFlattenOrRefCount(Object source, Object second) {
        this.operator = ((ConnectableObservable) source).refCount();
    }

    @Override
    protected void subscribeActual(Observer observer) {
        operator.subscribe(observer);
    }

    private static Observable operator(int mode, Object source, Object function) {
        switch (mode) {
            case 1:
                return source instanceof MaybeSource
                        ? Maybe.wrap((MaybeSource) source).flattenAsObservable((Function) function)
                        : Single.wrap((SingleSource) source)
                                .flattenAsObservable((Function) function);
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
