package ch.datatrans.payment;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;
import com.cyletec.ViewModelStoreProvider;

public final class ProducerCaster extends LambdaBase implements Function0 {
   public final HolderProducer producer;

   public ProducerCaster(HolderProducer producer) {
      super(0);
      this.producer = producer;
   }

   @Override
   public final Object invoke() {
      // A result that is not a ViewModelStoreProvider throws ClassCastException here.
      return (ViewModelStoreProvider)this.producer.invoke();
   }
}
