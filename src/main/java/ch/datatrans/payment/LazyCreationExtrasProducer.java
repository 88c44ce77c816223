package ch.datatrans.payment;

import com.cyletec.DefaultViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.NullResultHandler;
import com.cyletec.ViewModelStoreProvider;

public final class LazyCreationExtrasProducer extends Lambda implements Function0 {
   public final LazyHolder lazy;

   public LazyCreationExtrasProducer(LazyHolder lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      // Forces the lazy owner; a value that is not a ViewModelStoreProvider throws here.
      ViewModelStoreProvider value = (ViewModelStoreProvider)this.lazy.getValue();
      DefaultViewModelOwner owner;
      if (value instanceof DefaultViewModelOwner) {
         owner = (DefaultViewModelOwner)value;
      } else {
         owner = null;
      }

      if (owner != null) {
         return owner.getDefaultViewModelCreationExtras();
      }

      // An owner without default extras gets NullResultHandler.EMPTY instead of null.
      return NullResultHandler.EMPTY;
   }
}
