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
public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final ViewModelHost owner;
    public final LazyHolder viewModelLazy;

    public ActivityViewModelFactory(ViewModelHost viewModelHost, LazyHolder lazyHolder) {
        super(0);
        this.owner = viewModelHost;
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        ViewModelProviderFactory defaultViewModelProviderFactory;
        ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) this.viewModelLazy.getValue();
        DefaultViewModelFactoryOwner factoryOwner = viewModelStoreProvider instanceof DefaultViewModelFactoryOwner ? (DefaultViewModelFactoryOwner) viewModelStoreProvider : null;
        // Uses the provider's default factory if available and non-null, and otherwise falls back
        // to the host's own default factory.
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.owner.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
