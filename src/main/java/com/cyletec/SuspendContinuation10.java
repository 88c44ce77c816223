package com.cyletec;

public final class SuspendContinuation10 extends ContinuationImpl2 {
    public Object result;
    public int state;
    public final FlowTransform transform;


    public SuspendContinuation10(FlowTransform flowTransform, Continuation2 continuation) {
        super(continuation);
        this.transform = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.transform.collectChanges(null, this);
    }

}
