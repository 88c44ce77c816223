/*
 * Returns the reason held by a TokenStorage on every get. All kinds take the same default branch,
 * so target must be a TokenStorage or the cast throws.
 */
package com.cyletec;

import com.cyletec.internal.TokenStorage;

import java.util.function.Supplier;

public final class ServiceSupplier implements Supplier {

    public final int kind;
    public final Object target;

    public ServiceSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                return (Object)(( (TokenStorage) target).getReason());
        }
    }
}
