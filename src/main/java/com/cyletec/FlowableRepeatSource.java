/*
 * Flowable operator that picks its subscriber by mode. Mode 0 resubscribes the source through a
 * RepeatSubscriber, mode 1 wraps each downstream in a BoundedSubscriber and any other mode in a
 * LimitedSubscriber, both given the limit. The one-argument constructor gives mode 0 with an
 * unbounded limit; the two-argument one fixes the limit at 1.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

public final class FlowableRepeatSource extends UpstreamFlowable {
  public final int mode;
  public final long limit;

  public FlowableRepeatSource(Flowable flowable, int mode) {
    super(flowable);
    this.mode = mode;
    this.limit = 1L;
  }

  public FlowableRepeatSource(Flowable flowable) {
    super(flowable);
    this.mode = 0;
    this.limit = Long.MAX_VALUE;
  }

  @Override
  public final void subscribeActual(org.reactivestreams.Subscriber subscriber) {
    long j = Long.MAX_VALUE;
    long j2 = this.limit;
    int mode = this.mode;
    Flowable flowable = super.source;
    switch (mode) {
      case 0:
        SubscriptionArbiter subscriptionArbiter = new SubscriptionArbiter();
        subscriber.onSubscribe(subscriptionArbiter);
        // Long.MAX_VALUE stands for an unbounded number of repeats.
        if (j2 != Long.MAX_VALUE) {
          // A finite limit n is passed on as n − 1, so a limit of 3 becomes 2 and a limit of 1
          // becomes 0.
          j = j2 - 1;
        }
        new RepeatSubscriber(subscriber, j, subscriptionArbiter, super.source).drain();
        return;
      case 1:
        flowable.subscribe(new BoundedSubscriber(subscriber, j2));
        return;
      default:
        flowable.subscribe(new LimitedSubscriber(subscriber, j2));
        return;
    }
  }
}
