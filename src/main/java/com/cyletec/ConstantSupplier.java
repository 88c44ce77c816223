package com.cyletec;

import java.util.concurrent.Callable;

public final class ConstantSupplier implements Callable, ScalarSupplier, Consumer2 {

    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.value;
    }
}
