package ch.datatrans.payment;

import com.cyletec.DefaultViewModelFactoryOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelFactory;
import com.cyletec.ViewModelStoreProvider;

/**
 * Supplies the owner's default view model factory when the owner offers a non-null one. Otherwise
 * it falls back to the host's default.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final HostComponent host;
    public final LazyHolder ownerLazy;

    public DefaultViewModelFactoryProvider(HostComponent host, LazyHolder ownerLazy) {
        super(0);
        this.host = host;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The owner is taken from the lazy holder at invoke time, not at construction.
        ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) this.ownerLazy.getValue();
        DefaultViewModelFactoryOwner factoryOwner = viewModelStoreProvider instanceof DefaultViewModelFactoryOwner ? (DefaultViewModelFactoryOwner) viewModelStoreProvider : null;
        ViewModelFactory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        return defaultViewModelProviderFactory == null ? this.host.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
