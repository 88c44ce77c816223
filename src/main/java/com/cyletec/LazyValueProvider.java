/*
 * Wraps the initializer in the holder built by ItemVisitor.createLazy and answers every getValue
 * from that holder, ignoring the context.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements ValueProvider8 {

    public final SynchronizedLazy lazyValue;

    public LazyValueProvider(Function0 initializer) {
        this.lazyValue = ItemVisitor.createLazy(initializer);
    }

    @Override
    public final Object getValue(ProviderContext context) {
        return this.lazyValue.getValue();
    }
}
