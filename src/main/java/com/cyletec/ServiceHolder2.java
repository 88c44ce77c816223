/*
 * Keeps an OwnerView as a StateMarker and touches StateRegistry.INSTANCE on construction.
 */
package com.cyletec;

public final class ServiceHolder2 implements StateMarker {
    public final OwnerView holder;

    public ServiceHolder2(OwnerView owner) {
        this.holder = owner;
        StateRegistry.INSTANCE.getClass();
    }
}
