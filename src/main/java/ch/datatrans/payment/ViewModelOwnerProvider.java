package ch.datatrans.payment;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;
import com.cyletec.ViewModelStoreProvider;

/**
 * Calls ownerProducer on every invoke. A result that is not a ViewModelStoreProvider throws
 * ClassCastException.
 */
public final class ViewModelOwnerProvider extends LambdaBase implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreProvider) this.ownerProducer.invoke();
    }
}
