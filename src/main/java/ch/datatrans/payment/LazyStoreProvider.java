package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

public final class LazyStoreProvider extends Lambda implements Function0 {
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
