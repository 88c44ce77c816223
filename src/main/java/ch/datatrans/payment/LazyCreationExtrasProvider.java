package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.DefaultViewModelOwner;
import com.cyletec.LambdaBase;
import com.cyletec.LazyHolder;
import com.cyletec.NullResultHandler;
import com.cyletec.ViewModelStoreProvider;

public final class LazyCreationExtrasProvider extends LambdaBase implements ComputeFunction {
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
