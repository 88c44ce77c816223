/*
 * Forwards each accepted value to one observer: kind 0 as a List to onNext, kind 1 as a Throwable
 * to onError, and any other kind as a Monitor to onNext.
 */
package com.cyletec;

import java.util.List;

public final class ObserverConsumer implements ValueConsumer {
   public final ResultObserver2 observer;
   public final int kind;

   public ObserverConsumer(ResultObserver2 observer, int kind) {
      this.kind = kind;
      this.observer = observer;
   }

   @Override
   public final void accept(Object value) {
      int currentKind = this.kind;
      ResultObserver2 target = this.observer;
      // A non-null value of the wrong type for the kind fails its cast with ClassCastException.
      switch(currentKind) {
      case 0:
         target.onNext((List)value);
         break;
      case 1:
         target.onError((Throwable)value);
         break;
      default:
         target.onNext((Monitor)value);
      }

   }
}
