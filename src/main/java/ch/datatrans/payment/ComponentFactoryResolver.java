/*
 * Produces a ViewModelProvider.Factory on demand as a no-argument Kotlin function. Each call
 * forces the lazy store owner and uses that owner's default factory when it has one. Otherwise it
 * falls back to the default factory of the owner passed in at construction.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ComponentFactoryResolver extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;
    public final Lazy viewModelLazy;

    public ComponentFactoryResolver(HasDefaultViewModelProviderFactory componentHost, Lazy viewModelLazy) {
        super(0);
        this.owner = componentHost;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // getValue runs the lazy initializer on the first call only. The result must be a
        // ViewModelStoreOwner, or the cast throws ClassCastException.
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
        // Reached when the lazy owner does not implement HasDefaultViewModelProviderFactory, or
        // when it returns a null factory.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
