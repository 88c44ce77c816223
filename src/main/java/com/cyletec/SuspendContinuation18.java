/*
 * Holds the suspended state of a FlowTransformer.transform call: the fields keep values across
 * suspension, and label tracks the resume point.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation18 extends ContinuationImpl {
    public Object result;
    public Object value;
    public Object lastInput;
    public CollectorState flow;
    public int label;
    public final FlowTransformer owner;

    public SuspendContinuation18(final FlowTransformer owner, final Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = owner;
    }

    /**
     * Saves the resumed value in result, sets the sign bit of label, and calls owner.transform
     * again with this continuation.
     */
    @Override
    public final Object invokeSuspend(final Object lastInput) {
        this.result = lastInput;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(null, (Continuation) this);
    }
}
