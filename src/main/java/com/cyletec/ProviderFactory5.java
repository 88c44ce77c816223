/*
 * Produces binding objects whose kind is fixed by the constructor used: index 0 builds a Binding
 * and index 1 builds a ModelBinding. Each get call builds a new object. It reads the two SourceRef
 * fields directly and calls get on the two suppliers.
 */
package com.cyletec;

import java.util.Map;

public final class ProviderFactory5 implements Provider2 {
    public final int index;
    public final SourceRef key;
    public final ValueSupplier6 source;
    public final SourceRef mapRef;
    public final ValueSupplier6 provider;

    @Override
    public final Object get() {
        // Any index other than 0 falls through to the ModelBinding branch.
        switch (this.index) {
            case 0:
                StreamWriter uiContext = (StreamWriter) this.key.value;
                Map awPreferences = (Map) this.mapRef.value;
                return new Binding(uiContext, awPreferences, (DisplayUtils) this.source.get(), (AndroidCoreProvider) this.provider.get());
            default:
                StreamWriter uiContext2 = (StreamWriter) this.key.value;
                MenuProvider awData = (MenuProvider) this.source.get();
                Map awPreferences2 = (Map) this.mapRef.value;
                return new ModelBinding(uiContext2, awData, awPreferences2, (AndroidCoreProvider) this.provider.get());
        }
    }

    /**
     * Told apart from the other constructor by argument types: here a DoubleCheckProvider source
     * comes second and the map reference third.
     */
    public ProviderFactory5(SourceRef key, DoubleCheckProvider source, SourceRef mapRef, DoubleCheckProvider provider) {
        this.index = 1;
        this.key = key;
        this.source = source;
        this.mapRef = mapRef;
        this.provider = provider;
    }

    /**
     * Here the map reference comes second and the source is a SourceRef, which get still reads
     * through its get method.
     */
    public ProviderFactory5(SourceRef key, SourceRef mapRef, SourceRef source, DoubleCheckProvider provider) {
        this.index = 0;
        this.key = key;
        this.mapRef = mapRef;
        this.source = source;
        this.provider = provider;
    }
}
