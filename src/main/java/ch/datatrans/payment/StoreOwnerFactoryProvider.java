package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

/**
 * Returns the activity's default factory, looked up at call time rather than at construction.
 */
public final class StoreOwnerFactoryProvider extends LambdaBase implements ComputeFunction {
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
