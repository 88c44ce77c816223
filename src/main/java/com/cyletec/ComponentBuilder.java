/*
 * Builds one of two component objects from the fields callers set on this builder before calling
 * build. Both build methods pass the same seven values, and the variant fixed at construction
 * picks which class receives them. store and source go through Checks.checkInstance before use,
 * while mapper and sender are passed on unchecked.
 */
package com.cyletec;

public final class ComponentBuilder {
    public ComponentSets source;
    public LabelHolder sender;
    public ComponentMapper mapper;
    public SettingsSnapshot store;
    public final int variant;
    public final ClientSupplier module;

    public ComponentBuilder(ClientSupplier coroutineModule, int variant) {
        this.variant = variant;
        this.module = coroutineModule;
    }

    /**
     * A fresh IndexedProvider(23) and IndexedSupplier(29) are made on each call, so two builds
     * never share them.
     */
    public SecondaryComponent buildSecondary() {
        Checks.checkInstance(SettingsSnapshot.class, this.store);
        Checks.checkInstance(ComponentSets.class, this.source);
        return new SecondaryComponent(
                this.module,
                new IndexedProvider(23),
                this.store,
                this.source,
                new IndexedSupplier(29),
                this.mapper,
                this.sender
        );
    }

    public PrimaryComponent buildPrimary() {
        Checks.checkInstance(SettingsSnapshot.class, this.store);
        Checks.checkInstance(ComponentSets.class, this.source);
        return new PrimaryComponent(
                this.module,
                new IndexedProvider(23),
                this.store,
                this.source,
                new IndexedSupplier(29),
                this.mapper,
                this.sender
        );
    }

    /**
     * A variant of 0 gives buildPrimary, and any other value, such as 1 or -1, gives
     * buildSecondary.
     */
    public final Object build() {
        if (this.variant != 0) {
            return this.buildSecondary();
        }
        return this.buildPrimary();
    }
}
