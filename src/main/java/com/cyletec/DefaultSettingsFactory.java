package com.cyletec;

import com.cyletec.internal.NetworkOptions;
import com.cyletec.internal.SettingsStore;

import java.util.concurrent.Callable;

/**
 * Stand-in written from its caller (SettingsStore: new DefaultSettingsFactory(4), the factory of
 * the settings store's default value): kind 4 builds SettingsStore's default network options.
 */
public final class DefaultSettingsFactory implements Callable<NetworkOptions> {
    public final int kind;

    public DefaultSettingsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public NetworkOptions call() {
        switch (this.kind) {
            case 4:
                return SettingsStore.createDefaultSettings();
            default:
                throw new IllegalStateException("DefaultSettingsFactory kind " + this.kind + " is not built");
        }
    }
}
