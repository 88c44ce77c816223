/*
 * A Maybe that succeeds at once with a value fixed at construction: each subscriber gets
 * onSubscribe with the same yq2.INSTANCE object, then onSuccess with that value. get() returns the
 * same value without subscribing.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.core.MaybeObserver;

public final class CallableSuccessMaybe extends Maybe implements RouteSubscription {
   public final Object value;

   public CallableSuccessMaybe(Object value) {
      this.value = value;
   }

   @Override
   public final Object get() {
      return this.value;
   }

   @Override
   public final void subscribeActual(MaybeObserver observer) {
      observer.onSubscribe(yq2.INSTANCE);
      observer.onSuccess(this.value);
   }
}
