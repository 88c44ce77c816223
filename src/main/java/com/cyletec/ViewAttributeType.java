/*
 * Eight constants that name value kinds: int, float, color, color drawable, string, boolean,
 * dimension and reference.
 */
package com.cyletec;

public enum ViewAttributeType {
	INT_TYPE,
	FLOAT_TYPE,
	COLOR_TYPE,
	COLOR_DRAWABLE_TYPE,
	STRING_TYPE,
	BOOLEAN_TYPE,
	DIMENSION_TYPE,
	REFERENCE_TYPE
}
