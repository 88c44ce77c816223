/*
 * Source that gives each subscriber a RangeSubscription with prefetch Integer.MIN_VALUE, passing 0
 * for ConditionalObserver subscribers and 1 for all others.
 */
package com.cyletec;

public final class PrefetchFlowable extends ReactiveSource {
   public final int prefetch;

   public PrefetchFlowable() {
      this.prefetch = Integer.MIN_VALUE;
   }

   @Override
   public final void subscribeActual(SourceObserver observer) {
      if (observer instanceof ConditionalObserver) {
         observer.onSubscribe(new RangeSubscription((ConditionalObserver)observer, this.prefetch, 0));
      } else {
         observer.onSubscribe(new RangeSubscription(observer, this.prefetch, 1));
      }
   }
}
