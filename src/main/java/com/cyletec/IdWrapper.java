/*
 * Non-null wrapper around a TypedCollection whose equality and hash delegate to that value;
 * getClass rejects null with NullPointerException.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class IdWrapper {
    public final TypedCollection value;

    public IdWrapper(TypedCollection descriptor) {
        descriptor.getClass();
        value = descriptor;
    }

    @Override
    public final boolean equals(Object other) {
        // A null other fails instanceof and returns false.
        if (!(other instanceof IdWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(((IdWrapper) other).value, value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
