package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

/**
 * Forces the lazy on every call and returns the resolved owner's store. The value must be a
 * ViewModelStoreProvider.
 */
public final class LazyStoreOwnerProvider extends Lambda implements Function0 {
    public final LazyHolder viewModelLazy;

    public LazyStoreOwnerProvider(LazyHolder viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreProvider) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
