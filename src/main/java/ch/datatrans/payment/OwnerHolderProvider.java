package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerHolderProvider extends Lambda implements Function0 {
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
