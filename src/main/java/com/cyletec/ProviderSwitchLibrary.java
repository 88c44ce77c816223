package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * The kinds of ProviderSwitch that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ProviderSwitchLibrary implements Supplier {
    public final int kind;
    public final PowerStateProvider source;

    ProviderSwitchLibrary(PowerStateProvider powerStateProvider, int i) {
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
            	throw new IllegalArgumentException("kind " + i);
        }
    }
}
