package com.cyletec;

/**
 * EventDispatcher as first written: a copy of RxJava's FlowableDoOnEach over the copied action
 * subscribers; EventDispatcher now hands its work to the served FlowableDoOnEach, so this file stays
 * out of the build with the rest of those copies.
 */
final class EventDispatcherLibrary extends UpstreamOperator {

    public EventDispatcherLibrary(final Observable2 source, final Function2 supplier,
                           final Function2 accumulator, final Runnable2 finisher) {
        super(source);
        this.source = supplier;
        this.target = accumulator;
        this.handler = finisher;
        this.scheduler = FunctionDefaults.EMPTY_ACTION;
    }

    public final Function2 source;
    public final Function2 target;
    public final Runnable2 handler;
    public final NoOpAction scheduler;

    @Override
    public final void dispatch(org.reactivestreams.Subscriber observer) {
        if (observer instanceof ConditionalSubscriber) {
            final ConditionalActionSubscriber subscription = new ConditionalActionSubscriber((ConditionalSubscriber) observer, source, target, handler, scheduler);
            upstream.subscribe(subscription);

        } else {
            ActionSubscriber subscription = new ActionSubscriber(observer, source, target, handler, scheduler);
            upstream.subscribe(subscription);
        }
    }
}
