/*
 * Binds a BaseStateHolder to the given StateScope and adds nothing else.
 */
package com.cyletec;

public final class ScopedStateHolder extends BaseStateHolder {
    public ScopedStateHolder(StateScope scope) {
        super(scope);
    }
}
