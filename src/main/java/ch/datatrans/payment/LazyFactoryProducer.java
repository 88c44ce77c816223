/*
 * Chooses the view-model factory for a lazily supplied owner. It uses the owner's default factory
 * when the owner offers one, and otherwise the default factory of the fallback given at
 * construction. Reading the lazy value creates the owner on the first call.
 */
package ch.datatrans.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyFactoryProducer extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory fallback;
   public final Lazy lazy;

   public LazyFactoryProducer(HasDefaultViewModelProviderFactory fallback, Lazy lazy) {
      super(0);
      this.fallback = fallback;
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner value = (ViewModelStoreOwner)this.lazy.getValue();
      HasDefaultViewModelProviderFactory owner;
      if (value instanceof HasDefaultViewModelProviderFactory) {
         owner = (HasDefaultViewModelProviderFactory)value;
      } else {
         owner = null;
      }

      if (owner != null) {
         ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
         // A null factory also falls through to the fallback, just like an owner without a default
         // factory.
         if (factory != null) {
            return factory;
         }
      }

      return this.fallback.getDefaultViewModelProviderFactory();
   }
}
