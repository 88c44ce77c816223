package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * kind 0 goes through the static snapshotOnce (a fresh power-state snapshot); every other value
 * calls observeStatus (the same snapshot, deferred) on the
 * source.
 */
public final class ProviderSwitch implements Supplier {
    public final int kind;
    public final PowerStateProvider source;

    public ProviderSwitch(PowerStateProvider powerStateProvider, int i) {
        this.kind = i;
        this.source = powerStateProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        PowerStateProvider powerStateProvider = this.source;
        switch (i) {
            case 0:
                return PowerStateProvider.snapshotOnce(powerStateProvider);
            default:
                return powerStateProvider.observeStatus();
        }
    }
}
