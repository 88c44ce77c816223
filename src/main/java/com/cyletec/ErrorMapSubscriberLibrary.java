package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Flowable;

/*
 * Type 0 of ErrorMapSubscriber (the rx filter operator: conditional downstream subscribers get the
 * conditional filter subscriber), moved out of it as it stands; no file builds that type, so this
 * file stays out of the build with the rest of that copy.
 */
final class ErrorMapSubscriberLibrary extends UpstreamOperator {

    public final Predicate retryHandler;
    public final int type;

    ErrorMapSubscriberLibrary(Flowable source, Predicate retryHandler, int type) {
        super(source);
        this.type = type;
        this.retryHandler = retryHandler;
    }

    @Override
    public void onError(org.reactivestreams.Subscriber onError) {
                if (onError instanceof Matcher2) {
                    source.subscribe(new MapFilterSubscriber((Matcher2) onError, retryHandler, 0));
                } else {
                    source.subscribe(new FilterSubscriber(onError, retryHandler));
                }
    }
}
