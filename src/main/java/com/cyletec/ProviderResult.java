/*
 * Pairs a value with the Timeline2 taken from its ProviderSource at construction time, returning
 * both through the MetadataHolder getters.
 */
package com.cyletec;

public final class ProviderResult implements MetadataHolder {
    public final Object value;
    public Timeline2 metadata;

    public ProviderResult(Object obj, ProviderSource providerSource) {
        this.value = obj;
        metadata = providerSource.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline2 getMetadata() {
        return this.metadata;
    }
}
