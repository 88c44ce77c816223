/*
 * Declares two float-to-float functions, easeIn and easeOut, for implementations to define.
 */
package com.cyletec;

public interface Easing {
	float easeIn(float f);

	float easeOut(float f);
}
