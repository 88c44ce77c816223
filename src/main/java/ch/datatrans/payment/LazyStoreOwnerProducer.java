/*
 * Returns the view-model store of a lazily supplied owner, reading the lazy value on each call; a
 * null owner throws when its store is read.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyStoreOwnerProducer extends Lambda implements Function0 {
   public final Lazy lazy;

   public LazyStoreOwnerProducer(Lazy lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      return ((ViewModelStoreOwner)this.lazy.getValue()).getViewModelStore();
   }
}
