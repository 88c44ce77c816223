/*
 * Supplies a ViewModelProvider.Factory when invoked. It first asks the owner inside the lazy value
 * for its default factory. If that owner lacks the interface or returns null, it asks the owner
 * held directly by this resolver.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryResolver extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;
    public final Lazy viewModelLazy;

    public ViewModelFactoryResolver(HasDefaultViewModelProviderFactory viewModelOwner, Lazy viewModelLazy) {
        super(0);
        this.owner = viewModelOwner;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // Forcing the lazy here delays creating the owner until a factory is needed. The cast
        // throws ClassCastException for a non-owner value.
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
        // Fallback path whenever the lazy owner cannot supply a non-null factory.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
