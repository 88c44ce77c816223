/*
 * Provider whose constructor fixes kind, which decides what get builds. The second constructor
 * sets kind 0, and get then builds a CompositeService from the values of its three providers. The
 * first sets kind 1, and get delegates to createService, which builds a ContextService from an
 * application context, a default dependency, a set and options. Each get asks the providers again,
 * so whether results are shared depends on them.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

import java.util.Set;

public final class ServiceFactory8 implements Provider2 {
    public final ProviderRef contextProvider;
    public final DelegateProvider dependencyProvider;
    /**
     * 1 after the first constructor and 0 after the second; it never changes afterwards.
     */
    public final int kind;
    public final FactoryProvider setProvider;

    public ServiceFactory8(ProviderRef contextProvider, FactoryProvider setProvider, DelegateProvider dependencyProvider) {
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public ServiceFactory8(DelegateProvider dependencyProvider, FactoryProvider setProvider, DelegateProvider contextProvider) {
        this.kind = 0;
        this.dependencyProvider = dependencyProvider;
        this.setProvider = setProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ProviderRef providerRef = this.contextProvider;
        DelegateProvider delegateProvider = this.dependencyProvider;
        switch (i) {
            case 0:
                ServiceCore serviceCore = (ServiceCore) delegateProvider.get();
                Set set = (Set) this.setProvider.get();
                // In kind 0 the field named contextProvider supplies this third argument, not a
                // context.
                vv1 settings = (vv1) providerRef.get();
                return new CompositeService(serviceCore, set, settings);
            default:
                return createService();
        }
    }

    public ContextService createService() {
        // contextProvider must be an AppContextSupplier here, or the cast throws
        // ClassCastException.
        Context context = ((AppContextSupplier) this.contextProvider).getContext();
        ServiceDependency dependency = ServiceDependencies.DEFAULT;
        // Throws NullPointerException if ServiceDependencies.DEFAULT is null, before any of the
        // providers are called.
        Objects.requireNonNull(dependency);
        return new ContextService(context, dependency, (Set) this.setProvider.get(), (ServiceOptions) this.dependencyProvider.get());
    }
}
