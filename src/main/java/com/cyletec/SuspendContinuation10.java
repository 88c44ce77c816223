/*
 * Resume state for a suspended collectChanges call on a FlowTransform. On resume it stores the
 * result, sets the sign bit of state and re-enters collectChanges with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation10 extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowTransform transform;


    public SuspendContinuation10(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.transform = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits, so state 1 becomes Integer.MIN_VALUE | 1.
        this.state |= Integer.MIN_VALUE;
        return this.transform.collectChanges(null, this);
    }

}
