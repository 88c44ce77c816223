/*
 * Returns the default creation extras of a lazily supplied owner when it has a default factory,
 * and otherwise the empty extras. The lazy value is read on every call, so the owner is created on
 * the first one.
 */
package ch.datatrans.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerCreationExtrasProducer extends Lambda implements Function0 {
   public final Lazy lazy;

   public OwnerCreationExtrasProducer(Lazy lazy) {
      super(0);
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
         return owner.getDefaultViewModelCreationExtras();
      }

      // An owner without a default factory yields the empty extras, never null.
      return CreationExtras.Empty.INSTANCE;
   }
}
