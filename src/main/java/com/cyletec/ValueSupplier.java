/*
 * RxJava Supplier that queries the location client again on every get: kind 0 asks for the current
 * location, 1 for the last known location, and any other value for availability.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class ValueSupplier implements Supplier {

    public final int kind;

    public final LocationClient client;

    public ValueSupplier(LocationClient locationClient, int i) {
        this.kind = i;
        this.client = locationClient;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.client.getCurrentLocation();
            case 1:
                return this.client.getLastLocation();
            default:
                return this.client.getAvailability();
        }
    }
}
