package ch.datatrans.payment;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

public final class ViewModelStoreLazy extends LambdaBase implements Function0 {
    public final LazyHolder viewModelLazy;

    public ViewModelStoreLazy(LazyHolder lazyHolder) {
        super(0);
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        // Reads the store from the lazily obtained provider on each call. The cast fails for a
        // non-ViewModelStoreProvider.
        return ((ViewModelStoreProvider) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
