/*
 * Adapts one CallableTaskOwner to two interfaces: createRequest hands the owner to a static
 * completion factory, and call picks one of three owner methods using the index fixed at
 * construction.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;

public final class CallableTask2 implements ConfigSource, Lazy2 {

    public final CallableTaskOwner owner;

    public CallableTask2(CallableTaskOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;

    @Override // com.cyletec.ConfigSource
    public final Completable createRequest() {
        return CallableTaskOwner.createCompletion(this.owner);
    }

    @Override // com.cyletec.Lazy2
    public final Object call() {
        // Only 1 and 2 select a specific call, so 0, negatives and anything above 2 fall through
        // to callDefault.
        switch (this.index) {
            case 1:
                return this.owner.callPrimary();
            case 2:
                return this.owner.callSecondary();
            default:
                return this.owner.callDefault();
        }
    }
}
