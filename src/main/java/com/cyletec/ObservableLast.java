package com.cyletec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is
 * Observable.lastOrError. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObservableLast extends Single {

    private final Single operator;

    public ObservableLast(Object source) {
        this.operator = Observable.wrap((ObservableSource) source).lastOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }
}
