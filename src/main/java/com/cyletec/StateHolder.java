/*
 * Holds one static WritableValue, created when the class loads from a ub7 of 0.
 */
package com.cyletec;

public abstract class StateHolder implements StateContract {
    public static final WritableValue state = androidx.compose.runtime.d.i(new ub7(0));
}
