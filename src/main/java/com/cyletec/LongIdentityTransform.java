/*
 * A color transform between two color space models that returns each packed long color unchanged.
 */
package com.cyletec;

public final class LongIdentityTransform extends ColorTransform {
	public LongIdentityTransform(ColorSpaceModel source, ColorSpaceModel destination, int intent) {
		super(source, destination, intent);
	}

	@Override
	public final long transformColor(long color) {
		return color;
	}
}
