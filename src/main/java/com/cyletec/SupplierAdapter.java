/*
 * Acts as a provider that returns one part of a ReportingComponents by kind: 0 gives the client, 1
 * the store and any other value the config.
 */
package com.cyletec;

public final class SupplierAdapter implements Provider2 {
    public final int kind;
    public final ReportingComponents components;

    public SupplierAdapter(ReportingComponents components, int kind) {
        this.kind = kind;
        this.components = components;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ReportingComponents components = this.components;
        switch (kind) {
            case 0:
                // The casts are unchecked, so a field that holds another type throws
                // ClassCastException here.
                return (ReportingClient) components.client;
            case 1:
                return (ReportingStore) components.store;
            default:
                return (ReportingConfig) components.config;
        }
    }
}
