package com.cyletec;

import android.content.Context;

/**
 * Stand-in written from its callers: the provider of the application context in the ads
 * component graph (ComponentProvider, ComponentFactory6, ServiceFactory, SwitchingProvider2 read
 * it through getContext()).
 */
public final class AppContextSupplier implements ValueSupplier6, ProviderRef {
    private final Context context;

    public AppContextSupplier(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Object get() {
        return getContext();
    }
}
