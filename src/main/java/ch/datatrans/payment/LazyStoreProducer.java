package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

public final class LazyStoreProducer extends Lambda implements Function0 {
   public final LazyHolder lazy;

   public LazyStoreProducer(LazyHolder lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      // Forces the lazy value, which must be a ViewModelStoreProvider, and returns its store.
      return ((ViewModelStoreProvider)this.lazy.getValue()).getViewModelStore();
   }
}
