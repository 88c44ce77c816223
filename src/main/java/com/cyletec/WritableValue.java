/*
 * Extends Compose State with a setter, which makes the value writable.
 */
package com.cyletec;
import androidx.compose.runtime.State;

public interface WritableValue extends State {
    void setValue(Object value);
}
