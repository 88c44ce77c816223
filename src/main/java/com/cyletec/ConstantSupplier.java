/*
 * Holds one value fixed at construction and returns it from every entry point: as a Callable, an
 * RxJava scalar supplier and an RxJava function.
 */
package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.functions.Consumer;

public final class ConstantSupplier implements Callable, ScalarSupplier, io.reactivex.rxjava3.functions.Function {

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
