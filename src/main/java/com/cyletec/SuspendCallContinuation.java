package com.cyletec;

// Suspension state of ContinuationCollector.emit.
public final class SuspendCallContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public Object argument;
    public EmitState state;
    public final ContinuationCollector owner;

    SuspendCallContinuation(ContinuationCollector owner, dk1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        // Setting the sign bit marks this continuation as resumed, so emit continues from its
        // stored label.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
