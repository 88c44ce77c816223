/*
 * Function that returns whatever the wrapped producer yields, cast to ViewModelStoreOwner.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Calls the producer on every invoke; a result of another type throws ClassCastException.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
