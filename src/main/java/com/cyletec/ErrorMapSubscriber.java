package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Flowable;

public final class ErrorMapSubscriber extends UpstreamOperator {

    public final Predicate retryHandler;
    public final int type;

    public ErrorMapSubscriber(Flowable source, Predicate retryHandler, int type) {
        super(source);
        this.type = type;
        this.retryHandler = retryHandler;
    }

    @Override
    public void onError(org.reactivestreams.Subscriber onError) {
        switch (type) {
            case 0:
                if (onError instanceof Matcher2) {
                    source.subscribe(new MapFilterSubscriber((Matcher2) onError, retryHandler, 0));
                } else {
                    source.subscribe(new FilterSubscriber(onError, retryHandler));
                }
                break;
            default:
                source.subscribe(new PredicateSubscriber(onError, retryHandler, 0));
                break;
        }
    }
}
