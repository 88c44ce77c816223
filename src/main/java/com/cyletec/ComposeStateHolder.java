/*
 * Holds one WritableValue built at construction from a StateValue wrapping the given int.
 */
package com.cyletec;

public final class ComposeStateHolder
implements Marker18 {
    public final WritableValue state;

    public ComposeStateHolder(int n) {
        this.state = androidx.compose.runtime.d.i(new StateValue(n));
    }
}
