/*
 * Forwards each call to the HolderProducer it wraps and returns the owner that holder supplies,
 * typed as ViewModelStoreOwner.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ProducerCaster extends Lambda implements Function0 {
   public final HolderProducer producer;

   public ProducerCaster(HolderProducer producer) {
      super(0);
      this.producer = producer;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.producer.invoke();
   }
}
