/*
 * Writable value that also exposes its current state through getState.
 */
package com.cyletec;

public interface StateProvider extends WritableValue {
    StateValue getState();
}
