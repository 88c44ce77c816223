package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily produces one of two values from a ProviderHost: kind 0 wraps the host's source, and any
 * other kind creates a new HostValue for the host on every call.
 */
public final class LazyValueProvider2 extends Lambda implements Function0 {
    public final int kind;
    public final ProviderHost owner;

    public LazyValueProvider2(ProviderHost host, int i) {
        // Arity 0 matches Function0, since invoke() takes no arguments.
        super(0);
        this.kind = i;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Providers.wrap(this.owner.source);
            default:
                return new HostValue(this.owner);
        }
    }
}
