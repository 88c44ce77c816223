/*
 * Subscribes a downstream subscriber to an array of sources in one of two modes chosen by kind.
 * Kind 0 races the sources through a coordinator, which shares one winner counter with its inner
 * subscribers. Any other kind hands the whole array to a concat subscriber.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;

public final class ArrayAmbSource extends Flowable {

  public final FlowSource[] sources;
  public final int kind;

  public ArrayAmbSource(FlowSource[] sources, int i) {
    this.kind = i;
    this.sources = sources;
  }

  @Override
  public final void subscribeActual(FlowSubscriber subscriber) {
    int kind;
    FlowSource[] sourceArr;
    switch (this.kind) {
      case 0:
        sourceArr = this.sources;
        kind = sourceArr.length;
        // With an empty array the downstream gets an empty subscription and completes at once,
        // without any source being touched.
        if (kind == 0) {
          EmptySubscription.complete(subscriber);
          return;
        } else if (kind != 1) {
          ArrayAmbCoordinator coordinator = new ArrayAmbCoordinator(subscriber, kind);
          ArrayAmbInner[] inarr = coordinator.subscribers;
          int length = inarr.length;
          for (int i = 0; i < length; i++) {
            int i3 = i + 1;
            // Ids run from i + 1, so with three sources they are 1, 2 and 3 and never equal the
            // winner's starting value 0.
            inarr[i] = new ArrayAmbInner(coordinator, i3, coordinator.downstream);
          }
          AtomicInteger atomicInteger = coordinator.winner;
          atomicInteger.lazySet(0);
          // The downstream receives the coordinator before any source is subscribed, so it can
          // request or cancel before items arrive.
          coordinator.downstream.onSubscribe(coordinator);
          // The loop also checks the winner, so once a source wins synchronously the remaining
          // sources are never subscribed.
          for (int i4 = 0; i4 < length && atomicInteger.get() == 0; i4++) {
            sourceArr[i4].subscribe(inarr[i4]);
          }
          return;
        } else {
          // One source needs no race, so it is subscribed straight to the downstream.
          sourceArr[0].subscribe(subscriber);
          return;
        }
      default:
        ArrayConcatSubscriber concat = new ArrayConcatSubscriber(this.sources, subscriber);
        // The downstream receives the concat subscriber first; only then is its onComplete called
        // directly.
        subscriber.onSubscribe(concat);
        concat.onComplete();
        return;
    }
  }
}
