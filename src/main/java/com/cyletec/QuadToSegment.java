/*
 * Value type for a quadratic segment's control point; it passes 1 to the BitFlags constructor.
 */
package com.cyletec;

public final class QuadToSegment extends BitFlags {
	public final float controlX;
	public final float controlY;

	public QuadToSegment(float controlX, float controlY) {
		super(1);
		this.controlX = controlX;
		this.controlY = controlY;
	}

	@Override
	public final boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof QuadToSegment)) {
			return false;
		}
		QuadToSegment quadToSegment = (QuadToSegment)obj;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
		// equals consistent with Float.hashCode.
		if(Float.compare(this.controlX, quadToSegment.controlX) != 0) {
			return false;
		}
		return Float.compare(this.controlY, quadToSegment.controlY) == 0;
	}

	@Override
	public final int hashCode() {
		int result = Float.hashCode(this.controlX) * 31;
		return Float.hashCode(this.controlY) + result;
	}

	@Override
	public final String toString() {
		// The printed label is ReflectiveQuadTo, not the class name.
		return StringBuilderUtils.appendAndClose(new StringBuilder("ReflectiveQuadTo(x=").append(this.controlX).append(", y="), this.controlY, ')');
	}
}
