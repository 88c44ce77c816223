package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.ViewModelStoreProvider;

public final class StoreOwnerProducer extends Lambda implements Function0 {
   public final ValueSupplier source;

   public StoreOwnerProducer(ValueSupplier source) {
      super(0);
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // A result that is not a ViewModelStoreProvider throws ClassCastException here.
      return (ViewModelStoreProvider)this.source.invoke();
   }
}
