package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.LazyHolder;
import com.cyletec.ViewModelStoreProvider;

/**
 * Resolves the lazy owner on each invoke and returns its view model store. The owner must be a
 * ViewModelStoreProvider.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final LazyHolder ownerLazy;

    public ViewModelStoreGetter(LazyHolder ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreProvider) this.ownerLazy.getValue()).getViewModelStore();
    }
}
