/*
 * Supplies the wrapped type token's policy field, read anew on each get call.
 */
package com.cyletec;

public final class ValueAccessor implements Provider2 {
    public final TypeToken2 source;

    public ValueAccessor(TypeToken2 typeToken2) {
        this.source = typeToken2;
    }

    @Override
    public final Object get() {
        return this.source.policy;
    }
}
