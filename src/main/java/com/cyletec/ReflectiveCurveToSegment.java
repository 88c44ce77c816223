/*
 * Immutable curve segment holding two points, (x1, y1) and (x2, y2), with equality, hashing and
 * text output over all four coordinates.
 */
package com.cyletec;

public final class ReflectiveCurveToSegment extends BitFlags {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveToSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveCurveToSegment)) {
            return false;
        }
        ReflectiveCurveToSegment reflectiveCurveToSegment = (ReflectiveCurveToSegment) other;
        // Float.compare makes NaN equal to NaN and tells 0.0f and -0.0f apart, which == would not.
        if (Float.compare(this.x1, reflectiveCurveToSegment.x1) != 0 || Float.compare(this.y1, reflectiveCurveToSegment.y1) != 0 || Float.compare(this.x2, reflectiveCurveToSegment.x2) != 0 || Float.compare(this.y2, reflectiveCurveToSegment.y2) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The coordinates are folded in the order x1, y1, x2 with factor 31, and y2's hash is
        // added last.
        return Float.hashCode(this.y2) + PrimitiveHelpers.hashCombine(PrimitiveHelpers.hashCombine(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text uses the prefix ReflectiveCurveTo, not the class name, followed by the four
        // named coordinates.
        StringBuilder x = new StringBuilder("ReflectiveCurveTo(x1=");
        x.append(this.x1);
        x.append(", y1=");
        x.append(this.y1);
        x.append(", x2=");
        x.append(this.x2);
        x.append(", y2=");
        return StringUtils.appendLast(x, this.y2, ')');
    }
}
