package ch.datatrans.payment;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;
import com.cyletec.ViewModelStoreProvider;

public final class StoreOwnerCaster extends LambdaBase implements Function0 {
   public final OwnerSupplier source;

   public StoreOwnerCaster(OwnerSupplier source) {
      super(0);
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // A result that is not a ViewModelStoreProvider throws ClassCastException here.
      return (ViewModelStoreProvider)this.source.invoke();
   }
}
