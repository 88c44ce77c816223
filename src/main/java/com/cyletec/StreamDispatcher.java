package com.cyletec;

public final class StreamDispatcher extends UpstreamOperator {
    public final int kind;

    public StreamDispatcher(StreamSource source, int kind) {
        super(source);
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(org.reactivestreams.Subscriber subscriber) {
        switch (this.kind) {
            case 0:
                DefaultStreamOperator operator = new DefaultStreamOperator(subscriber);
                this.source.subscribe(operator);
                return;
            case 1:
                ForwardingSubscriber alreadySent = new ForwardingSubscriber(subscriber);
                this.source.subscribe(alreadySent);
                return;
            case 2:
                SecondStreamOperator secondStreamOperator = new SecondStreamOperator(subscriber);
                this.source.subscribe(secondStreamOperator);
                return;
            case 3:
                ThirdStreamOperator thirdStreamOperator = new ThirdStreamOperator(subscriber);
                this.source.subscribe(thirdStreamOperator);
                return;
            default:
                LatestValueSubscriber2 latestValueSubscriber = new LatestValueSubscriber2(subscriber, 0);
                this.source.subscribe(latestValueSubscriber);
                return;
        }
    }
}
