package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelFactory;
import com.cyletec.ViewModelStoreProvider;

/**
 * Resolves the view model factory lazily and prefers the one supplied by the store owner held in
 * the lazy.
 */
public final class ViewModelFactoryResolver extends Lambda implements Function0 {
    public final ViewModelOwner owner;
    public final LazyHolder viewModelLazy;

    public ViewModelFactoryResolver(ViewModelOwner viewModelOwner, LazyHolder viewModelLazy) {
        super(0);
        this.owner = viewModelOwner;
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Reading the lazy forces it. The owner's factory is used only if the owner is a
     * DefaultViewModelOwner and returns non-null. Otherwise this falls back to owner's default
     * factory.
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
