/*
 * Supplier that builds a new value on each get: kind 0, as in the shared INSTANCE, yields a
 * DefaultSuppliedValue, and any other kind yields a factory-made value from null.
 */
package com.cyletec;

import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
    public static final ObjectSupplier INSTANCE = new ObjectSupplier(0);
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind != 0) {
            return SuppliedValueFactory.create(null);
        }
        return new DefaultSuppliedValue();
    }
}
