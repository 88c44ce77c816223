package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

/**
 * Returns the activity's store at call time. It pairs with StoreOwnerFactoryProvider for the same
 * activity.
 */
public final class StoreOwnerStoreProvider extends LambdaBase implements ComputeFunction {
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
