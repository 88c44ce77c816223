/*
 * Provider whose get() builds one of two objects depending on id. Id 0 yields
 * AppHelper.createDataStore, called with the context and a scope created from the CoroutineContext
 * supplied by the dependency provider. Any other id yields a new InitialDataProgressProvider built
 * from the context and an EmptySingleton dependency.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Provider that creates one of two dependencies, selected by {@code id}
 */
public final class ProviderFactory6 implements ScriptRunner {

    public final int id;
    public final ServiceHolder contextProvider;
    public final ViewportSource dependencyProvider;

    public ProviderFactory6(
            @NonNull final ServiceHolder contextProvider,
            @NonNull final ViewportSource dependencyProvider,
            int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // Reading the field through the InstanceProvider type requires ViewportSource to be one.
        // The object from get() is cast differently for each id, and a mismatched type throws
        // ClassCastException.
        final InstanceProvider dependencyProvider = this.dependencyProvider;
        switch (id) {
            case 0: {
                Context context = (Context) this.contextProvider.delegate;
                final CoroutineContext value = (CoroutineContext) dependencyProvider.get();
                return AppHelper.createDataStore(
                        ErrorConsumer2.DEFAULT,
                        new ServiceHolder(new Transform(10), 28),
                        ScopeFactory.create(value),
                        new ContextProvider2(15, context));
            }
            // Every id other than 0, not just 1, takes this branch.
            default: {
                Context context = (Context) this.contextProvider.delegate;
                EmptySingleton dependency = (EmptySingleton) dependencyProvider.get();
                return new InitialDataProgressProvider(context, dependency);
            }
        }
    }
}
