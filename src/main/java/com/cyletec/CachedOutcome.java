package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * The content state of a DepartureTableState: the loaded data.
 */
public non-sealed class CachedOutcome extends DepartureTableState {
    public final Object data;

    public CachedOutcome(Object data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedOutcome) || obj instanceof SilentLoading) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((CachedOutcome) obj).data);
    }

    @Override
    public int hashCode() {
        Object data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "Content(data=" + this.data + ")";
    }
}
