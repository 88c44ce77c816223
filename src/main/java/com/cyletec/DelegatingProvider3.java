/*
 * Supplier that delays a GeofenceMonitor factory call until get() runs, passing the stored monitor
 * and config to create or createAlternate depending on kind.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class DelegatingProvider3 implements Supplier {

    public final int kind;

    public final GeofenceMonitor invokeCallback;

    public final ComponentConfig config;

    public DelegatingProvider3(GeofenceMonitor geofenceMonitor, ComponentConfig config, int kind) {
        this.kind = kind;
        this.invokeCallback = geofenceMonitor;
        this.config = config;
    }

    @Override
    public final Object get() {
        // Only kind 0 selects create; any other value, negative ones included, goes to
        // createAlternate.
        switch (this.kind) {
            case 0:
                return GeofenceMonitor.create(this.invokeCallback, this.config);
            default:
                return GeofenceMonitor.createAlternate(this.invokeCallback, this.config);
        }
    }
}
