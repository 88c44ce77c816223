package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceProducer extends Lambda implements Function0 {
   public final BaseFragment instance;

   public InstanceProducer(BaseFragment instance) {
      super(0);
      this.instance = instance;
   }

   @Override
   public final Object invoke() {
      // Always returns the fragment given at construction.
      return this.instance;
   }
}
