package com.cyletec;

import com.cyletec.internal.InternalComponent;

import java.util.Map;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplier that calls one of two static factory methods of
 * {@link InternalComponent} with the stored receiver and map, chosen by kind.
 */
public final class DelegatingProvider2
    implements Supplier {
    public final int kind;
    public final InternalComponent receiver;
    public final Map args;

    public DelegatingProvider2(final InternalComponent component, final Map args, final int n) {
        this.kind = n;
        this.receiver = component;
        this.args = args;
    }

    @Override
    public final Object get() {
        // Kind 0 calls provide, and any other value calls provideAlternative.
        switch (this.kind) {
            case 0: {
                // Each get call runs the factory again; this class caches nothing.
                return InternalComponent.provide(this.receiver, this.args);
            }
            default: {
                return InternalComponent.provideAlternative(this.receiver, this.args);
            }
        }
    }
}
