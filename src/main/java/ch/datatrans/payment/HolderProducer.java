package ch.datatrans.payment;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;

public final class HolderProducer extends LambdaBase implements Function0 {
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
