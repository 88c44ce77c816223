package com.cyletec;

public final class SuspendResultContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendResultContinuation(SuspendingOperation operation, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
