package com.cyletec;

/**
 * The kinds of StreamDispatcher that no file of the set or the build builds (1, 2, 3), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class StreamDispatcherLibrary extends UpstreamOperator {
    public final int kind;

    StreamDispatcherLibrary(StreamSource source, int kind) {
        super(source);
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(org.reactivestreams.Subscriber subscriber) {
        switch (this.kind) {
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
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
