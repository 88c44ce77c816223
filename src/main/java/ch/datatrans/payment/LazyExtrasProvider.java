package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LazyHolder;
import com.cyletec.NullResultHandler;
import com.cyletec.ViewModelStoreProvider;

public final class LazyExtrasProvider extends Lambda implements Function0 {
    public final LazyHolder viewModelLazy;

    public LazyExtrasProvider(LazyHolder viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Forces the lazy. An owner that is not a DefaultViewModelOwner yields NullResultHandler.EMPTY
     * instead of null, so callers get a usable extras object in that case.
     */
    @Override
    public final Object invoke() {
        ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) this.viewModelLazy.getValue();
        DefaultViewModelOwner defaultViewModelOwner = null;
        if (viewModelStoreProvider instanceof DefaultViewModelOwner) {
            defaultViewModelOwner = (DefaultViewModelOwner) viewModelStoreProvider;
        }
        if (defaultViewModelOwner != null) {
            return defaultViewModelOwner.getDefaultViewModelCreationExtras();
        }
        return NullResultHandler.EMPTY;
    }
}
