/*
 * Supplies the view-model factory for a lazily resolved owner, falling back to a host's default
 * factory.
 */
package ch.datatrans.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory host;
    public final Lazy ownerLazy;

    public DefaultViewModelFactoryProvider(HasDefaultViewModelProviderFactory host, Lazy ownerLazy) {
        super(0);
        this.host = host;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy value resolves the owner on first invoke. The owner's own default
        // factory wins when the owner implements HasDefaultViewModelProviderFactory and returns
        // non-null; otherwise the host's factory is returned.
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        return defaultViewModelProviderFactory == null ? this.host.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
