package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.cyletec.ViewModelStoreProvider;

/**
 * Supplies the owner by calling the wrapped producer every time this function is invoked.
 */
public final class OwnerProvider extends Lambda implements Function0 {
    public final OwnerProducer provider;

    public OwnerProvider(OwnerProducer ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast fails if the producer returns something that is not a ViewModelStoreProvider.
        return (ViewModelStoreProvider) this.provider.invoke();
    }
}
