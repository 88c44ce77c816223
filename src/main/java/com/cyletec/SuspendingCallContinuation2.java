/*
 * Holds the suspended state of ActionDispatcher2.loadByLocation. When the awaited work completes,
 * invokeSuspend stores its result, marks the label and calls loadByLocation again with null and
 * this continuation, so that method continues from the step recorded in label.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation2 extends ContinuationImpl {
    public final ActionDispatcher2 owner;

    public Object result;

    /**
     * Low bits name the step to continue from; the sign bit is added on resume.
     */
    public int label;

    public SuspendingCallContinuation2(ActionDispatcher2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.loadByLocation(null, this);
    }
}
