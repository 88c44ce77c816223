/*
 * No-argument function that defers building a ModuleComponent until it is invoked, capturing the
 * network module, storage manager and cache factory at construction.
 */
package com.cyletec;

public final class DeferredFactory implements NoArgFunction {
    public final CacheFactory provider;
    public final NetworkModule owner;
    public final StorageManager2 dependency;

    public DeferredFactory(NetworkModule networkModule, StorageManager2 dependencyInjectionModule, CacheFactory objectProvider) {
        owner = networkModule;
        dependency = dependencyInjectionModule;
        provider = objectProvider;
    }

    @Override
    public final Object invoke() {
        StorageManager2 dependency = this.dependency;
        CacheFactory provider = this.provider;
        NetworkModule owner = this.owner;
        // Each call returns a new component built from the same three captured dependencies.
        return new ModuleComponent(owner, dependency, provider);
    }
}
