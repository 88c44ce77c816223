/*
 * Declares one resolve call taking a float function, start and target values, a block and a
 * continuation.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public interface Resolver2 {
	Object resolve(FloatFunction function, Float initialValue, Float targetValue, Function1 block, LocationUpdateContinuation continuation);
}
