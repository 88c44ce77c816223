/*
 * Shared Observable that hands each subscriber to yq2.complete and whose get() yields null.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observable;

public final class EmptySupplierObservable extends Observable implements ok8 {
   public static final EmptySupplierObservable INSTANCE = new EmptySupplierObservable();

   @Override
   public final Object get() {
      return null;
   }

   @Override
   public final void subscribeActual(mo6 observer) {
      yq2.complete(observer);
   }
}
