/*
 * Resolves a ViewModelProvider.Factory lazily, on each invoke call. It prefers the default factory
 * of the owner held in the lazy value. When that owner offers none, it uses the default factory of
 * the owner given at construction.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryOwnerResolver extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;
    public final Lazy viewModelLazy;

    public FactoryOwnerResolver(HasDefaultViewModelProviderFactory factoryOwner, Lazy viewModelLazy) {
        super(0);
        this.owner = factoryOwner;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // Forcing the lazy here, rather than in the constructor, delays creating the owner until a
        // factory is requested.
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory defaultViewModelOwner = null;
        if (viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelOwner = (HasDefaultViewModelProviderFactory) viewModelStoreProvider;
        }
        if (defaultViewModelOwner != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = defaultViewModelOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // Fallback used when the lazy owner lacks HasDefaultViewModelProviderFactory or its
        // factory is null.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
