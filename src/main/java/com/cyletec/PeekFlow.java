package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source and its
 * callbacks it is doOnNext, doOnError, doOnComplete. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PeekFlow extends Flowable {

    private final Flowable operator;

    public PeekFlow(Object source, Object onNext, Object onError, Object onComplete) {
        this.operator = Flowable.fromPublisher((Publisher) source)
                .doOnNext((Consumer) onNext)
                .doOnError((Consumer) onError)
                .doOnComplete((Action) onComplete);
    }

    @Override
    protected void subscribeActual(Subscriber observer) {
        operator.subscribe(observer);
    }
}
