/*
 * Produces the ViewModelStore of the lazily created owner each time it is invoked.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyStoreProvider extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public LazyStoreProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        // The first call runs the lazy initializer. A non-owner value fails the cast with
        // ClassCastException.
        return ((ViewModelStoreOwner) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
