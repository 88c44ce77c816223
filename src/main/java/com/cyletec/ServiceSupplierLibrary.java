package com.cyletec;

import com.cyletec.internal.TokenStorage;

import java.util.function.Supplier;

/**
 * The kinds of ServiceSupplier that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ServiceSupplierLibrary implements Supplier {

    public final int kind;
    public final Object target;

    ServiceSupplierLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Kind 0 needs a ValueProvider target and any other kind a TokenStorage; a mismatched
        // target throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return (Object)((ValueProvider)target).provide();
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
