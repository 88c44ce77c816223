package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

public final class OwnerHolderProvider extends LambdaBase implements ComputeFunction {
    public final OwnerHolder owner;

    public OwnerHolderProvider(OwnerHolder ownerHolder) {
        super(0);
        this.owner = ownerHolder;
    }

    /**
     * Returns the captured owner itself, so every call yields the same instance.
     */
    @Override
    public final Object invoke() {
        return this.owner;
    }
}
