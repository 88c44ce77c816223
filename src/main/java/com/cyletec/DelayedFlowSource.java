/*
 * A Maybe that subscribes to a FlowableSource through a DelayedSubscriber carrying delayMillis. As
 * an Operator it can also build a DelayedFlowableSource over the same source and delay.
 * Subscribing runs subscribeActual, then subscribeTo, then source.subscribe, and each subscription
 * gets its own subscriber.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.core.MaybeObserver;

public final class DelayedFlowSource extends Maybe implements Operator {
    public final long delayMillis;
    public final FlowableSource source;

    public DelayedFlowSource(FlowableSource source, long delayMillis) {
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override // com.cyletec.Operator
    public final FlowableSource createFlow() {
        return new DelayedFlowableSource(this.source, this.delayMillis, null, false);
    }

    @Override // com.cyletec.Operator
    public final void subscribeTo(MaybeObserver resultObserver) {
        this.source.subscribe(new DelayedSubscriber(resultObserver, this.delayMillis));
    }

    @Override // io.reactivex.rxjava3.core.Maybe
    protected final void subscribeActual(MaybeObserver observer) {
        // RxJava calls this for every subscribe, so each observer gets its own DelayedSubscriber.
        subscribeTo(observer);
    }
}
