/*
 * Yields CreationExtras lazily. It takes them from the owner inside the lazy value when that owner
 * implements HasDefaultViewModelProviderFactory. It falls back to CreationExtras.Empty otherwise.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyExtrasProvider extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public LazyExtrasProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // The first getValue call runs the lazy initializer, and later calls reuse its result. The
        // cast throws if the value is not a ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory defaultViewModelOwner = null;
        if (viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelOwner = (HasDefaultViewModelProviderFactory) viewModelStoreProvider;
        }
        if (defaultViewModelOwner != null) {
            return defaultViewModelOwner.getDefaultViewModelCreationExtras();
        }
        // Fallback for an owner without defaults, so the result is never null.
        return CreationExtras.Empty.INSTANCE;
    }
}
