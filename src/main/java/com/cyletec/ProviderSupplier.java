/*
 * RxJava Supplier over a ProviderHolder: kind 0 returns createPrimary() and any other kind
 * createFallback(), called anew on each get.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class ProviderSupplier implements Supplier {
    public final int kind;
    public final ProviderHolder provider;

    public ProviderSupplier(ProviderHolder providerHolder, int i) {
        this.kind = i;
        this.provider = providerHolder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.provider.createPrimary();
            default:
                return this.provider.createFallback();
        }
    }
}
