/*
 * Immutable value for an elliptic arc segment: two radii, the angle theta, the flags
 * isMoreThanHalf and isPositiveArc, and the start point arcStartX/arcStartY. Two segments are
 * equal only when all seven fields match. hashCode folds in the same seven fields, so equal
 * segments hash alike. toString prints the fields in declaration order.
 */
package com.cyletec;

public final class ArcToSegment extends BitFlags {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        // The value 3 passed to BitFlags is the same for every segment and does not depend on any
        // argument.
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArcToSegment)) {
            return false;
        }
        ArcToSegment otherState = (ArcToSegment) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, which keeps equal segments hashing alike.
        if (Float.compare(this.horizontalEllipseRadius, otherState.horizontalEllipseRadius) != 0) {
            return false;
        }
        int i = Float.compare(this.verticalEllipseRadius, otherState.verticalEllipseRadius);
        if (i != 0) {
            return false;
        }
        if (Float.compare(this.theta, otherState.theta) != 0) {
            return false;
        }
        // Differing flags give 1, which returns false; equal flags give 0 and fall through to the
        // next field.
        int i2 = isMoreThanHalf != otherState.isMoreThanHalf ? 1 : 0;
        if (i2 != 0) {
            return false;
        }
        int i4 = isPositiveArc != otherState.isPositiveArc ? 1 : 0;
        if (i4 != 0) {
            return false;
        }
        if (Float.compare(this.arcStartX, otherState.arcStartX) != 0) {
            return false;
        }
        return Float.compare(this.arcStartY, otherState.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the first radius and is multiplied by 31 before the other fields
        // are folded in one by one. arcStartY is added last, with no further multiply.
        int hash_hc = Float.hashCode(this.horizontalEllipseRadius);
        hash_hc = hash_hc * 31;
        hash_hc = PrimitiveHelpers.hashCombine(hash_hc, this.verticalEllipseRadius, 31);
        hash_hc = PrimitiveHelpers.hashCombine(hash_hc, this.theta, 31);
        hash_hc = Utils.combineBoolHash(hash_hc, 31, this.isMoreThanHalf);
        hash_hc = Utils.combineBoolHash(hash_hc, 31, this.isPositiveArc);
        hash_hc = PrimitiveHelpers.hashCombine(hash_hc, this.arcStartX, 31);
        return Float.hashCode(this.arcStartY) + hash_hc;
    }

    @Override
    public final String toString() {
        char suffix = ')';
        StringBuilder sb = new StringBuilder();
        sb.append("ArcTo(horizontalEllipseRadius=");
        sb.append(horizontalEllipseRadius);
        String hv = ", verticalEllipseRadius=";
        sb.append(hv);
        sb.append(verticalEllipseRadius);
        hv = ", theta=";
        sb.append(hv);
        sb.append(theta);
        hv = ", isMoreThanHalf=";
        sb.append(hv);
        // The label variable is reassigned before the previous value is appended. Every label
        // still reaches the builder ahead of its value, so the output keeps declaration order.
        hv = ", isPositiveArc=";
        sb.append(isMoreThanHalf);
        sb.append(hv);
        sb.append(isPositiveArc);
        hv = ", arcStartX=";
        sb.append(hv);
        hv = ", arcStartY=";
        sb.append(arcStartX);
        sb.append(hv);
        // arcStartY and the closing parenthesis are handed over with the builder to produce the
        // final text.
        return dl1.n(sb, arcStartY, suffix);
    }
}
