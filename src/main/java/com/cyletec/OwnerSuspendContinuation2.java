/*
 * Each resumption stores the given result, sets the sign bit of label and calls owner.collect
 * again with this object as its continuation and null as the first argument.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LocationStateCollector.collect
public final class OwnerSuspendContinuation2 extends ContinuationImpl {

    public final LocationStateCollector owner;
    public Object savedState;
    public int label;
    public Object result;

    public OwnerSuspendContinuation2(LocationStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
