/*
 * An RxJava supplier that defers a feature call until get runs: kind 0 requests a feature change
 * and any other kind enables the feature, each passing the stored provider, value source and key
 * to a static accessor on FeatureStatusProvider.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class SwitchingSupplier2 implements Supplier {
    public final int kind;
    public final FeatureStatusProvider owner;
    public final ValueSource2 source;
    public final String key;

    public SwitchingSupplier2(FeatureStatusProvider source, ValueSource2 fallbackSource, String value, int kind) {
        this.kind = kind;
        owner = source;
        this.source = fallbackSource;
        key = value;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return FeatureStatusProvider.access$requestFeatureChange(owner, source, key);
            default:
                return FeatureStatusProvider.access$enableFeature(owner, source, key);
        }
    }
}
