/*
 * Subscribes its upstream source on behalf of a downstream subscriber, wrapping that subscriber
 * according to kind.
 */
package com.cyletec;

public final class StreamDispatcher extends UpstreamOperator {
    public final int kind;

    public StreamDispatcher(StreamSource source, int kind) {
        super(source);
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(org.reactivestreams.Subscriber subscriber) {
        // Kind 0 wraps it in DefaultStreamOperator; any other kind uses LatestValueSubscriber2
        // with a second argument of 0.
        switch (this.kind) {
            case 0:
                DefaultStreamOperator operator = new DefaultStreamOperator(subscriber);
                this.source.subscribe(operator);
                return;
            default:
                LatestValueSubscriber2 latestValueSubscriber = new LatestValueSubscriber2(subscriber, 0);
                this.source.subscribe(latestValueSubscriber);
                return;
        }
    }
}
