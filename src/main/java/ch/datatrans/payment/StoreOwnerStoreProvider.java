/*
 * Returns the held BaseTransactionActivity's ViewModelStore on each call, as a no-argument
 * function.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerStoreProvider extends Lambda implements Function0 {
    public final BaseTransactionActivity owner;

    public StoreOwnerStoreProvider(BaseTransactionActivity baseTransactionActivity) {
        super(0);
        this.owner = baseTransactionActivity;
    }

    @Override
    public final Object invoke() {
        return this.owner.getViewModelStore();
    }
}
