/*
 * Continuation state for a suspending call to LifecycleFlowBinder.bind. On resumption it stores
 * the result and calls bind again, passing itself.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingCallback extends ContinuationImpl {
    public FloatHolder owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so bind can tell it apart
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return LifecycleFlowBinder.bind(null, 0.0f, null, this);
    }

    public SuspendingCallback(Continuation continuation) {
        super(continuation);
    }
}
