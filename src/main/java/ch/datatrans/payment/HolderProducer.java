package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderProducer extends Lambda implements Function0 {
   public final ComponentHost instance;

   public HolderProducer(ComponentHost instance) {
      super(0);
      this.instance = instance;
   }

   @Override
   public final Object invoke() {
      // Always returns the instance given at construction.
      return this.instance;
   }
}
