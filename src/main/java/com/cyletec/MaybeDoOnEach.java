package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source and its
 * callbacks it is doOnSuccess, doOnError, doOnComplete. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeDoOnEach<T> extends Maybe<T> {

    private final Maybe operator;

    public MaybeDoOnEach(Object source, Object onNext, Object onError, Object onComplete) {
        this.operator = Maybe.wrap((MaybeSource) source)
                .doOnSuccess((Consumer) onNext)
                .doOnError((Consumer) onError)
                .doOnComplete((Action) onComplete);
    }

    public <V> MaybeDoOnEach(Object source, Consumer<V> onNext, Object onError, Object onComplete) {
        this(source, (Object) onNext, onError, onComplete);
    }

    public MaybeDoOnEach(Object source, Object onNext, Object onError, Action onComplete) {
        this(source, onNext, onError, (Object) onComplete);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
