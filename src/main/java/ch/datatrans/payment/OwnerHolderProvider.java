/*
 * Wraps an existing ViewModelStoreOwner in a no-argument function that returns that same instance
 * on every call.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerHolderProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public OwnerHolderProvider(ViewModelStoreOwner ownerHolder) {
        super(0);
        this.owner = ownerHolder;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
