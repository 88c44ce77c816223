/*
 * Computes a value on demand from source, with kind choosing the step applied to the supplied
 * result.
 */
package com.cyletec;

import kotlin.jvm.internal.Lambda;

public final class LazyTransform extends Lambda implements ValueSupplier {
    public final int kind;
    public final ValueSupplier source;

    public LazyTransform(int i, ValueSupplier valueSupplier) {
        super(0);
        this.kind = i;
        this.source = valueSupplier;
    }

    @Override // com.cyletec.ValueSupplier
    public final Object invoke() {
        int i = this.kind;
        ValueSupplier supplier = this.source;
        switch (i) {
            case 0:
                // Kind 0 converts the supplied Iterable through CollectionUtils3.toCollection; any
                // other kind unwraps a LazyMemberScope to its delegate and returns other values as
                // they are.
                return CollectionUtils3.toCollection((Iterable) supplier.invoke());
            default:
                LazyValue lazy = (LazyValue) supplier.invoke();
                return lazy instanceof LazyMemberScope ? ((LazyMemberScope) lazy).getUnwrappedDelegate() : lazy;
        }
    }
}
