/*
 * Binds one Context to two factory roles: create ignores its config and returns a new
 * MediaUriLoader, and get returns ContextProviders.fromContext for that context.
 */
package com.cyletec;

import android.content.Context;

public final class ContextComponentFactory implements StrategyFactory, ObjectSupplier2 {
    public final Context context;

    public ContextComponentFactory(Context context) {
        this.context = context;
    }

    @Override
    public Strategy create(StrategyConfig strategyConfig) {
        return new MediaUriLoader(1, this.context);
    }

    @Override
    public Object get() {
        return ContextProviders.fromContext(this.context);
    }
}
