package com.cyletec;

import java.util.function.ToIntFunction;

/**
 * Stand-in written from its caller (GeofenceManager.transitionsToFlags, kind 2): maps a geofence
 * transition to its bit in the transition mask (GeofenceTransition.getValue()).
 */
public final class IntMapperFunction implements ToIntFunction<Object> {
    public final int kind;

    public IntMapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object value) {
        return ((GeofenceTransition) value).getValue();
    }
}
