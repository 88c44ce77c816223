/*
 * Supplies CreationExtras on demand. Each call forces the lazy store owner. If that owner also
 * offers defaults, it returns the owner's default creation extras; otherwise it returns the empty
 * extras singleton.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public LazyCreationExtrasProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy inside invoke defers creating the owner until the extras are first
        // needed.
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory defaultViewModelOwner = null;
        if (viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelOwner = (HasDefaultViewModelProviderFactory) viewModelStoreProvider;
        }
        if (defaultViewModelOwner != null) {
            return defaultViewModelOwner.getDefaultViewModelCreationExtras();
        }
        // Used when the owner implements only ViewModelStoreOwner, so callers get the empty extras
        // instead of null.
        return CreationExtras.Empty.INSTANCE;
    }
}
