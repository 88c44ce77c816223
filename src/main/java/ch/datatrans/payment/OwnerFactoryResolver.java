/*
 * Acts as a no-argument function returning a ViewModelProvider.Factory. On each call it forces the
 * lazy store owner and returns that owner's default factory if it has one. Otherwise it defers to
 * the default factory of the owner passed in at construction.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerFactoryResolver extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;
    public final Lazy viewModelLazy;

    public OwnerFactoryResolver(HasDefaultViewModelProviderFactory ownerHolder, Lazy viewModelLazy) {
        super(0);
        this.owner = ownerHolder;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // The lazy is forced only here. The cast throws ClassCastException if the value is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory defaultViewModelOwner = null;
        if (viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelOwner = (HasDefaultViewModelProviderFactory) viewModelStoreProvider;
        }
        if (defaultViewModelOwner != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = defaultViewModelOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // Reached when the lazy owner has no default factory interface or yields a null factory.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
