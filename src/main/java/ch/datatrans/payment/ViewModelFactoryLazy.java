package ch.datatrans.payment;

import com.cyletec.DefaultViewModelFactoryOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelProviderFactory;
import com.cyletec.ViewModelStoreProvider;

/**
 * Picks the view-model factory at call time from the lazily obtained store provider.
 */
public final class ViewModelFactoryLazy extends Lambda implements Function0 {
    public final OwnerHolder owner;
    public final LazyHolder viewModelLazy;

    public ViewModelFactoryLazy(OwnerHolder ownerHolder, LazyHolder lazyHolder) {
        super(0);
        this.owner = ownerHolder;
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        ViewModelProviderFactory defaultViewModelProviderFactory;
        ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) this.viewModelLazy.getValue();
        DefaultViewModelFactoryOwner factoryOwner = viewModelStoreProvider instanceof DefaultViewModelFactoryOwner ? (DefaultViewModelFactoryOwner) viewModelStoreProvider : null;
        // Uses the provider's own default factory when it has one, and the owner's default factory
        // when it has none or it is null.
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.owner.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
