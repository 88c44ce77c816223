package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelFactory;
import com.cyletec.ViewModelStoreProvider;

/**
 * Resolves the factory lazily and prefers the one from the store owner inside the lazy.
 */
public final class FactoryOwnerResolver extends Lambda implements Function0 {
    public final FactoryOwner owner;
    public final LazyHolder viewModelLazy;

    public FactoryOwnerResolver(FactoryOwner factoryOwner, LazyHolder viewModelLazy) {
        super(0);
        this.owner = factoryOwner;
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Forces the lazy. If that owner is not a DefaultViewModelOwner or its factory is null,
     * owner's default factory is returned.
     */
    @Override
    public final Object invoke() {
        ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) this.viewModelLazy.getValue();
        DefaultViewModelOwner defaultViewModelOwner = null;
        if (viewModelStoreProvider instanceof DefaultViewModelOwner) {
            defaultViewModelOwner = (DefaultViewModelOwner) viewModelStoreProvider;
        }
        if (defaultViewModelOwner != null) {
            ViewModelFactory defaultViewModelProviderFactory = defaultViewModelOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
