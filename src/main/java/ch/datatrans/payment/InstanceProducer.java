package ch.datatrans.payment;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;

public final class InstanceProducer extends LambdaBase implements Function0 {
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
