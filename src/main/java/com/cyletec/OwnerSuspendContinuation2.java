package com.cyletec;

// Continuation for LocationStateCollector.collect
public final class OwnerSuspendContinuation2 extends gk1 {

    public final LocationStateCollector owner;
    public Object savedState;
    public int label;
    public Object result;

    public OwnerSuspendContinuation2(LocationStateCollector owner, dk1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so collect continues from the saved
        // label and does not start over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
