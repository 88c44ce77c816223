/*
 * Returns the ViewModelStore of the owner held in the lazy value, forcing that value on the first
 * call.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyStoreOwnerProvider extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public LazyStoreOwnerProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
        return ((ViewModelStoreOwner) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
