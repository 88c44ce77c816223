/*
 * Immutable value describing one pointer input sample. It carries the pointer id, uptime, screen
 * and local positions, down state, pressure, type, hover flag, historical entries, scroll delta
 * and original event position. equals, hashCode and toString all cover the same eleven fields.
 * Positions and the scroll delta are packed longs, which are compared through dq6.c and printed
 * through dq6.h, while the pointer id uses the etf helpers.
 */
package com.cyletec;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final ArrayList historical;
    public final boolean activeHover;
    public final long originalEventPosition;
    public final long pointerId;
    public final long position;
    public final long positionOnScreen;
    public final float pressure;
    public final long scrollDelta;
    public final int type;
    public final long uptime;
    public final boolean down;

    public PointerInputEventData(long pointerId, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, long originalEventPosition) {
        this.pointerId = pointerId;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        // Pressure is compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        // The historical lists must hold equal elements in the same order.
        return etf.d(this.pointerId, pointerInputEventData.pointerId) && this.uptime == pointerInputEventData.uptime && dq6.c(this.positionOnScreen, pointerInputEventData.positionOnScreen) && dq6.c(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && dq6.c(this.scrollDelta, pointerInputEventData.scrollDelta) && dq6.c(this.originalEventPosition, pointerInputEventData.originalEventPosition);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Chains a multiplier of 31 across the fields, in the same order used by equals. Objects
        // that are equal under equals therefore produce the same hash. originalEventPosition is
        // added last, without a further multiply.
        return Long.hashCode(this.originalEventPosition) + TextUtils2.hashLong((this.historical.hashCode() + CollectionUtils2.hashBoolean(TextUtils2.hashInts(this.type, ParcelListReader.hashCombine(CollectionUtils2.hashBoolean(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(Long.hashCode(this.pointerId) * 31, this.uptime, 31), this.positionOnScreen, 31), this.position, 31), 31, this.down), this.pressure, 31), 31), 31, this.activeHover)) * 31, this.scrollDelta, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The type is printed through vb7.a rather than as its raw int.
        return "PointerInputEventData(id=" + etf.o(this.pointerId) + ", uptime=" + this.uptime + ", positionOnScreen=" + dq6.h(this.positionOnScreen) + ", position=" + dq6.h(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + vb7.a(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + dq6.h(this.scrollDelta) + ", originalEventPosition=" + dq6.h(this.originalEventPosition) + ')';
    }
}
