/*
 * Concrete adapter passing its callbacks and dispatcher id straight to ScopedFlowAdapterBase.
 */
package com.cyletec;

public final class ScopedFlowAdapter extends ScopedFlowAdapterBase {

    public ScopedFlowAdapter(LifecycleCallbacks callbacks, int dispatcherId) {
        super(callbacks, dispatcherId);
    }
}
