package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelFactory;
import com.cyletec.ViewModelStoreProvider;

/**
 * Lazily resolves the factory and prefers the one offered by the owner held in the lazy.
 */
public final class OwnerFactoryResolver extends Lambda implements Function0 {
    public final OwnerHolder owner;
    public final LazyHolder viewModelLazy;

    public OwnerFactoryResolver(OwnerHolder ownerHolder, LazyHolder viewModelLazy) {
        super(0);
        this.owner = ownerHolder;
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Forces the lazy. If that owner is not a DefaultViewModelOwner or returns no factory, owner's
     * default factory is used instead.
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
