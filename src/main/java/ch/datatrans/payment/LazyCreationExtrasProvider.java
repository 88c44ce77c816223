package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LazyHolder;
import com.cyletec.NullResultHandler;
import com.cyletec.ViewModelStoreProvider;

public final class LazyCreationExtrasProvider extends Lambda implements Function0 {
    public final LazyHolder viewModelLazy;

    public LazyCreationExtrasProvider(LazyHolder viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Forces the lazy. Owners that are not a DefaultViewModelOwner get NullResultHandler.EMPTY
     * rather than null, so an extras object is still returned.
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
