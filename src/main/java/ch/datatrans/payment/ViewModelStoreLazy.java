package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

public final class ViewModelStoreLazy extends Lambda implements Function0 {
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
