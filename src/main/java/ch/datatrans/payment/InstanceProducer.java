/*
 * Returns, on every call, the same ViewModelStoreOwner given at construction, so a fixed owner can
 * serve as a no-argument supplier.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class InstanceProducer extends Lambda implements Function0 {
   public final ViewModelStoreOwner instance;

   public InstanceProducer(ViewModelStoreOwner instance) {
      super(0);
      this.instance = instance;
   }

   @Override
   public final Object invoke() {
      return this.instance;
   }
}
