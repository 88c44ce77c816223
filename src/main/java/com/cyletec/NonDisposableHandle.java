/*
 * Shared do-nothing handle: dispose has no effect, childCancelled returns false, getParent returns
 * null and toString gives the class name.
 */
package com.cyletec;

import kotlinx.coroutines.DisposableHandle;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean childCancelled(final Throwable cause) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final FlowHolder getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

}
