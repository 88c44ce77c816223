package com.cyletec;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * Stand-in for a merged lambda class (R8's name), written from its caller: reads the value of the
 * given supplier when called.
 */
@SuppressWarnings("rawtypes")
public final class SupplierCallable implements Callable {
    public final Supplier supplier;
    public final int kind;

    public SupplierCallable(Supplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this.supplier.get();
    }
}
