/*
 * Creates one new ValueStore at construction and exposes it as a final field.
 */
package com.cyletec;

public final class ComponentHolder {
    public final ValueStore store;

    public ComponentHolder() {
        ValueStore valueStore = new ValueStore();
        this.store = valueStore;
    }
}
