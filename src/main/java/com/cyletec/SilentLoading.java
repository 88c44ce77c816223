package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * A CachedOutcome that carries a value, with value equality over that data.
 */
public final class SilentLoading extends CachedOutcome {
    public final Object data;

    public SilentLoading(Object obj) {
        super(obj);
        this.data = obj;
    }

    @Override
    public final Object getData() {
        return data;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when both are SilentLoading and their data is equal, with
        // two nulls also counting as equal.
        if (obj instanceof SilentLoading) {
            Object obj2 = ((SilentLoading) obj).data;
            if (Intrinsics.areEqual(data, obj2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = data;
        // Null data hashes to 31.
        return 31 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SilentLoading(data=" + data + ")";
    }
}
