/*
 * Returns its fixed FrameContext from fetch at once, ignoring the continuation and never
 * suspending; equality, hashCode and toString all follow that one field.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SuspendProvider {
    public final FrameContext size;

    public RealSizeResolver(FrameContext size) {
        this.size = size;
    }

    @Override
    public final Object fetch(Continuation context) {
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RealSizeResolver && size.equals(((RealSizeResolver)obj).size));
    }

    @Override
    public final int hashCode() {
        return size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + size + ")";
    }
}
