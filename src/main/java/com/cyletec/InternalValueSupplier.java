/*
 * Supplies one of four values from an InternalProvider, picked by the kind fixed at construction.
 * Kinds 0, 1 and 2 call the static loadState, loadConfig and loadSession with the provider, and
 * any other kind returns provider.snapshot(). Each get call goes to the provider again, and
 * nothing is cached here.
 */
package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import com.cyletec.internal.InternalProvider;

public final class InternalValueSupplier implements ScalarSupplier {
    public final int kind;
    public final InternalProvider owner;

    public InternalValueSupplier(InternalProvider internalProvider, int i) {
        this.kind = i;
        this.owner = internalProvider;
    }

    @Override // com.cyletec.ScalarSupplier
    public final Object get() {
        int i = this.kind;
        InternalProvider provider = this.owner;
        switch (i) {
            case 0:
                return InternalProvider.loadState(provider);
            case 1:
                return InternalProvider.loadConfig(provider);
            case 2:
                return InternalProvider.loadSession(provider);
            default:
                return provider.snapshot();
        }
    }
}
