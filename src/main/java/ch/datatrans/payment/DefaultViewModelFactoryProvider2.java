/*
 * Supplies the ViewModelProvider.Factory for a lazily obtained store owner: invoke resolves the
 * lazy and returns that owner's default factory when it offers a non-null one, and otherwise the
 * fragment's default factory.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class DefaultViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory fragment;
    public final Lazy viewModelLazy;

    public DefaultViewModelFactoryProvider2(HasDefaultViewModelProviderFactory fragment, Lazy viewModelLazy) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy may create its value on first use, and the cast fails if that value is
        // not a ViewModelStoreOwner.
        ViewModelStoreOwner storeProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        if (!(storeProvider instanceof HasDefaultViewModelProviderFactory)) {
            storeProvider = null;
        }
        if (storeProvider != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) storeProvider).getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // Fall back to the fragment's own factory
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
