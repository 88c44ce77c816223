package com.cyletec;

public final class EmptySupplierObservable extends rf6 implements ok8 {
   public static final EmptySupplierObservable INSTANCE = new EmptySupplierObservable();

   @Override
   public final Object get() {
      // This always returns null. The shared INSTANCE carries no value.
      return null;
   }

   @Override
   public final void subscribeActual(mo6 observer) {
      yq2.complete(observer);
   }
}
