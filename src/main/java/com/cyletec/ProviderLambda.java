/*
 * RxJava Supplier that asks the module for a value on every get(): kind 0 calls the static
 * provideDefault, and any other kind calls provide().
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class ProviderLambda implements Supplier {
    public final int kind;
    public final ComponentModule module;

    public ProviderLambda(ComponentModule componentModule, int i) {
        this.kind = i;
        this.module = componentModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ComponentModule.provideDefault(this.module);
            default:
                return this.module.provide();
        }
    }
}
