/*
 * Immutable value holding one float angle; transform ignores its Density argument and returns that
 * angle boxed as a Float.
 */
package com.cyletec;

public final class ArcLabelData implements Transformer {
    public final float arcAngle;

    public ArcLabelData(float arcAngle) {
        this.arcAngle = arcAngle;
    }

    @Override
    public final Object transform(Density density) {
        return arcAngle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcLabelData)) {
            return false;
        }
        ArcLabelData arcLabelData = (ArcLabelData) obj;
        // Float.compare treats NaN as equal to itself and keeps 0.0f apart from -0.0f, which
        // matches what Float.hashCode does.
        return Float.compare(this.arcAngle, arcLabelData.arcAngle) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.arcAngle);
    }

    @Override
    public final String toString() {
        return "ArcLabelData(arcAngle=" + this.arcAngle + ")";
    }
}
