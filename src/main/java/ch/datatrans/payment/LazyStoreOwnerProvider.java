package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

/**
 * Forces the lazy on every call and returns the resolved owner's store. The value must be a
 * ViewModelStoreProvider.
 */
public final class LazyStoreOwnerProvider extends LambdaBase implements ComputeFunction {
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
