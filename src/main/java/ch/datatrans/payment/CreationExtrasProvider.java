package ch.datatrans.payment;

import com.cyletec.DefaultViewModelFactoryOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.NullResultHandler;
import com.cyletec.ViewModelStoreProvider;

/**
 * Supplies creation extras from the lazily obtained store provider on each call.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final LazyHolder viewModelLazy;

    public CreationExtrasProvider(LazyHolder lazyHolder) {
        super(0);
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) this.viewModelLazy.getValue();
        DefaultViewModelFactoryOwner factoryOwner = viewModelStoreProvider instanceof DefaultViewModelFactoryOwner ? (DefaultViewModelFactoryOwner) viewModelStoreProvider : null;
        // Providers that are not a DefaultViewModelFactoryOwner yield NullResultHandler.INSTANCE
        // instead of their own extras.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : NullResultHandler.INSTANCE;
    }
}
