package com.cyletec;

public final class LazyValueProvider implements ValueProvider8 {

    public final SynchronizedLazy lazyValue;

    public LazyValueProvider(as3 initializer) {
        this.lazyValue = ItemVisitor.createLazy(initializer);
    }

    @Override
    public final Object getValue(ProviderContext context) {
        return this.lazyValue.getValue();
    }
}
