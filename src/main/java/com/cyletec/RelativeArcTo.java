/*
 * Immutable value holding the parameters of a relative arc step: two ellipse radii, an angle, two
 * arc-choice flags and a pair of offsets. equals, hashCode and toString all cover the same seven
 * fields. Two instances with the same values are therefore interchangeable in comparisons and as
 * keys.
 */
package com.cyletec;

public final class RelativeArcTo extends BitFlags {
    public final float arcStartDx;
    public final float arcStartDy;
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;

    public RelativeArcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        // Passes the fixed value 3 to the BitFlags superclass, the same for every instance.
        super(3);
        this.horizontalEllipseRadius = f;
        this.verticalEllipseRadius = f2;
        this.theta = f3;
        this.isMoreThanHalf = z;
        this.isPositiveArc = z2;
        this.arcStartDx = f4;
        this.arcStartDy = f5;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ;
            // this matches Float.hashCode and keeps equals consistent with hashCode.
            return (obj instanceof RelativeArcTo) && Float.compare(this.horizontalEllipseRadius, ((RelativeArcTo) obj).horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, ((RelativeArcTo) obj).verticalEllipseRadius) == 0 && Float.compare(this.theta, ((RelativeArcTo) obj).theta) == 0 && this.isMoreThanHalf == ((RelativeArcTo) obj).isMoreThanHalf && this.isPositiveArc == ((RelativeArcTo) obj).isPositiveArc && Float.compare(this.arcStartDx, ((RelativeArcTo) obj).arcStartDx) == 0 && Float.compare(this.arcStartDy, ((RelativeArcTo) obj).arcStartDy) == 0;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, each step with factor 31, and adds the hash of
        // arcStartDy last, so every field that equals compares takes part.
        return Float.hashCode(this.arcStartDy) + ParcelListReader.hashCombine(CollectionUtils2.hashBoolean(CollectionUtils2.hashBoolean(ParcelListReader.hashCombine(ParcelListReader.hashCombine(Float.hashCode(this.horizontalEllipseRadius) * 31, this.verticalEllipseRadius, 31), this.theta, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), this.arcStartDx, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartDx=");
        sb.append(this.arcStartDx);
        sb.append(", arcStartDy=");
        // The last field and the closing parenthesis are handed to a helper that finishes the
        // string.
        return StringUtils.closeWithFloat(sb, this.arcStartDy, ')');
    }
}
