/*
 * Picks the ViewModelProvider.Factory for a view model whose store owner comes from a lazy: that
 * owner's default factory when it offers a non-null one, else the default factory of the
 * GooglePayFragment passed in.
 */
package ch.datatrans.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerViewModelFactory extends Lambda implements Function0 {
    public final GooglePayFragment owner;
    public final Lazy viewModelLazy;

    public OwnerViewModelFactory(GooglePayFragment googlePayFragment, Lazy lazyHolder) {
        super(0);
        this.owner = googlePayFragment;
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider : null;
        // For example, an owner that is only a ViewModelStoreOwner gives null at the instanceof
        // check, so the fragment's factory is returned.
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.owner.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
