/*
 * Operator that connects a downstream subscriber to the source through an inner subscriber chosen
 * by kind, each built from the same mapper and limit. No work is done until subscribeActual, which
 * builds that inner subscriber and subscribes it to the source.
 */
package com.cyletec;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;

public final class RetryWhenSubscriber extends SubscriberBase {
    public final int kind;
    public final ValueTransform mapper;
    public final int limit;

    public RetryWhenSubscriber(FlowSource flowSource, ValueTransform valueTransform, int limit, int kind) {
        super(flowSource);
        this.kind = kind;
        this.mapper = valueTransform;
        this.limit = limit;
    }

    /**
     * Without an explicit limit, the limit is Integer.MAX_VALUE.
     */
    public RetryWhenSubscriber(FlowSource flowSource, ValueTransform valueTransform, int kind) {
        super(flowSource);
        this.kind = kind;
        this.mapper = valueTransform;
        this.limit = Integer.MAX_VALUE;
    }

    @Override
    public final void subscribeActual(FlowSubscriber flowSubscriber) {
        switch (this.kind) {
            case 0:
                this.source.subscribe(new FlatMapSubscriber(flowSubscriber, this.mapper, this.limit));
                break;
            case 1:
                // Kinds 1 and 2 build the same subscriber class and differ only in its last flag,
                // 0 or 1.
                this.source.subscribe(new MergeSubscriber(flowSubscriber, this.mapper, this.limit, 0));
                break;
            case 2:
                this.source.subscribe(new MergeSubscriber(flowSubscriber, this.mapper, this.limit, 1));
                break;
            case 3:
                BufferSubscriber bufferSubscriber = new BufferSubscriber(this.limit);
                PublisherSource publisher;
                try {
                    // In this case the mapper receives the buffer subscriber itself and must
                    // return a publisher; a null result fails in requireNonNull and is handled by
                    // the catch.
                    Object selected = this.mapper.apply(bufferSubscriber);
                    Objects.requireNonNull(selected, "selector returned a null Publisher");
                    publisher = (PublisherSource) selected;
                } catch (Throwable error) {
                    // Fatal errors are rethrown; any other error goes to the downstream
                    // subscriber, and the source is never subscribed.
                    Exceptions.throwIfFatal(error);
                    EmptySubscriptionHelper.error(error, flowSubscriber);
                    break;
                }
                // The result side is subscribed before the source starts feeding the buffer, so it
                // is already listening when the first item arrives.
                publisher.subscribe(new ResultSubscriber(flowSubscriber, bufferSubscriber, 1));
                this.source.subscribe(bufferSubscriber);
                break;
            default:
                // If tryFuse reports that it handled the subscription, nothing else is subscribed;
                // otherwise the source goes through ConcatMapSubscriber.
                if (CoroutineHelpers.tryFuse(this.source, flowSubscriber, this.mapper)) {
                    break;
                } else {
                    this.source.subscribe(new ConcatMapSubscriber(flowSubscriber, this.mapper, this.limit));
                    break;
                }
        }
    }
}
