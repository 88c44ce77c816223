package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

public final class LazyStoreProvider extends LambdaBase implements ComputeFunction {
    public final LazyHolder viewModelLazy;

    public LazyStoreProvider(LazyHolder viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Forces the lazy on every call and returns the store of whatever owner it resolved to.
     */
    @Override
    public final Object invoke() {
        return ((ViewModelStoreProvider) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
