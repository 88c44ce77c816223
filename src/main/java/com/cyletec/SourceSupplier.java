/*
 * Calls one of three ComponentGraph providers on each get, chosen by kind: 0 for providePrimary, 1
 * for provideSecondary, and any other value for provideDefault.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class SourceSupplier implements Supplier {

    public final int kind;
    public final ComponentGraph source;

    public SourceSupplier(ComponentGraph source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            case 0:
                return source.providePrimary();
            case 1:
                return source.provideSecondary();
            default:
                return source.provideDefault();
        }
    }
}
