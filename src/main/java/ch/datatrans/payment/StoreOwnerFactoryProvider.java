/*
 * Returns the held BaseTransactionActivity's default ViewModelProvider.Factory each time it is
 * invoked, as a no-argument function.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerFactoryProvider extends Lambda implements Function0 {
    public final BaseTransactionActivity owner;

    public StoreOwnerFactoryProvider(BaseTransactionActivity baseTransactionActivity) {
        super(0);
        this.owner = baseTransactionActivity;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
