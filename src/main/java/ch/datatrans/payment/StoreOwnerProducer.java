/*
 * Calls the ValueSupplier and returns its result cast to ViewModelStoreOwner; a result of another
 * type throws ClassCastException.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProducer extends Lambda implements Function0 {
   public final ValueSupplier source;

   public StoreOwnerProducer(ValueSupplier source) {
      super(0);
      this.source = source;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.source.invoke();
   }
}
