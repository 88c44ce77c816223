package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelFactory;
import com.cyletec.ViewModelStoreProvider;

/**
 * Resolves the factory lazily and prefers the default factory of the store owner held in the lazy.
 */
public final class ComponentFactoryResolver extends Lambda implements Function0 {
    public final ComponentHost owner;
    public final LazyHolder viewModelLazy;

    public ComponentFactoryResolver(ComponentHost componentHost, LazyHolder viewModelLazy) {
        super(0);
        this.owner = componentHost;
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Reading the lazy forces it. A null factory, or an owner that is not a DefaultViewModelOwner,
     * makes this fall back to owner's default factory.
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
