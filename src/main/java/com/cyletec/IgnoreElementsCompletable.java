package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;

import org.reactivestreams.Publisher;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source and a mode,
 * the mode picks 5 Completable.fromObservable; built from a source it is Flowable.ignoreElements.
 * Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IgnoreElementsCompletable extends Completable {

    private final Completable operator;

    public IgnoreElementsCompletable(Object source, int mode) {
        this.operator = operator(source, mode);
    }

    public IgnoreElementsCompletable(Object source) {
        this.operator = Flowable.fromPublisher((Publisher) source).ignoreElements();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }

    private static Completable operator(Object source, int mode) {
        switch (mode) {
            case 5:
                return Completable.fromObservable((ObservableSource) source);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
