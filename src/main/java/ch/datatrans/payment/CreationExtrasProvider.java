/*
 * Supplies the CreationExtras for a view model store owner held in a lazy: the owner's default
 * creation extras when it implements HasDefaultViewModelProviderFactory, otherwise the shared
 * empty instance.
 */
package ch.datatrans.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public CreationExtrasProvider(Lazy lazyHolder) {
        super(0);
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider : null;
        // An owner that is only a ViewModelStoreOwner fails the instanceof check and yields
        // CreationExtras.Empty instead of null.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
