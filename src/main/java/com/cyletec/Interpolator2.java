/*
 * Contract for a float transform with an activity flag and a suspending start entry point; enabled
 * and visible default to true.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface Interpolator2 {
    default boolean isEnabled() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }

    boolean isActive();

    float transform(float f);

    Object start(InputMode2 inputMode2, Function2 binaryFunction, Continuation continuationImpl2);
}
