/*
 * Immutable path command holding a relative dx, dy offset, built with the value 1 passed to
 * BitFlags, with value equality over both offsets.
 */
package com.cyletec;

public final class RelativeReflectiveQuadTo extends BitFlags {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo o = (RelativeReflectiveQuadTo) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which == would
        // not do.
        return Float.compare(this.dx, o.dx) == 0 && Float.compare(this.dy, o.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(dx) + hash(dy). It stays consistent with equals because
        // Float.hashCode and Float.compare agree on which floats are the same.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return StringUtils.appendFloatAndClose(sb, this.dy, ')');
    }
}
