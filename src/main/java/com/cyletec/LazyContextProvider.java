/*
 * Provider whose get reads the context from the stored supplier at call time and wraps it in a new
 * ContextComponent on each call.
 */
package com.cyletec;

import android.content.Context;

public final class LazyContextProvider implements Provider2 {
    public final ProviderRef factory;

    public LazyContextProvider(AppContextSupplier contextSupplier) {
        this.factory = contextSupplier;
    }

    @Override
    public final Object get() {
        Context context = ((AppContextSupplier) factory).getContext();
        return new ContextComponent(context, 0);
    }
}
