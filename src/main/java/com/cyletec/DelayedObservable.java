/*
 * Flowable operator that wraps a source with a count and a predicate and, on subscription, hands
 * both to a RepeatSubscriber that subscribes to the source.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Flowable;

public final class DelayedObservable extends UpstreamFlowable {
    public final Predicate filter;
    public final long count;

    public DelayedObservable(Flowable source, long count, Predicate filter) {
        super(source);
        this.filter = filter;
        this.count = count;
    }

    @Override
    public final void subscribeActual(FlowSubscriber subscriber) {
        // The downstream receives the arbiter before subscribeNext runs, and RepeatSubscriber gets
        // the same instance, so both sides share one subscription object.
        final SubscriptionArbiter subscriptionArbiter = new SubscriptionArbiter();
        subscriber.onSubscribe(subscriptionArbiter);
        final Predicate collectionMapper = this.filter;
        final Flowable upstream = this.source;
        new RepeatSubscriber(subscriber, this.count, collectionMapper, subscriptionArbiter, upstream).subscribeNext();
    }
}
