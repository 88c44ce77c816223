package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import com.cyletec.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelProviderFactory;
import com.cyletec.ViewModelStoreProvider;

public final class DefaultViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final BaseFragment fragment;
    public final LazyHolder viewModelLazy;

    public DefaultViewModelFactoryProvider2(BaseFragment fragment, LazyHolder viewModelLazy) {
        super(0);
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy here resolves the owner each time a factory is requested, not when this
        // provider is built.
        ViewModelStoreProvider storeProvider = (ViewModelStoreProvider) this.viewModelLazy.getValue();
        // Owners lacking a default factory are treated like a null factory, so both cases fall
        // through to the fragment's own factory below.
        if (!(storeProvider instanceof HasDefaultViewModelProviderFactory)) {
            storeProvider = null;
        }
        if (storeProvider != null) {
            ViewModelProviderFactory defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) storeProvider).getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // Fall back to the fragment's own factory
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
