package ch.datatrans.payment;

import com.cyletec.DefaultViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelFactory;
import com.cyletec.ViewModelStoreProvider;

public final class LazyFactoryProducer extends Lambda implements Function0 {
   public final BaseFragment fallback;
   public final LazyHolder lazy;

   public LazyFactoryProducer(BaseFragment fallback, LazyHolder lazy) {
      super(0);
      this.fallback = fallback;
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

      // The owner's own factory wins. The fallback fragment's factory is used when the owner is no
      // DefaultViewModelOwner or its factory is null.
      if (owner != null) {
         ViewModelFactory factory = owner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      return this.fallback.getDefaultViewModelProviderFactory();
   }
}
