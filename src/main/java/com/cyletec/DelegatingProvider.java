/*
 * Provider whose get() forwards to one of three ProviderModule factory methods, chosen by kind,
 * passing the stored module and scopes map; nothing is cached in this class.
 */
package com.cyletec;

import java.util.Map;

public final class DelegatingProvider implements InstanceProvider {
    public final int kind;
    public final ProviderModule module;
    public final Map scopes;

    public DelegatingProvider(ProviderModule module, Map scopes, int kind) {
        this.kind = kind;
        this.module = module;
        this.scopes = scopes;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ProviderModule.createPrimary(module, scopes);
            case 1:
                return ProviderModule.createSecondary(module, scopes);
            // Kind 0 maps to createPrimary, 1 to createSecondary, and any other value, negatives
            // included, to createTertiary.
            default:
                return ProviderModule.createTertiary(module, scopes);
        }
    }
}
