/*
 * Calls the stored producer on each invoke and returns its result cast to ViewModelStoreOwner,
 * throwing ClassCastException for any other type.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProvider(Function0 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
