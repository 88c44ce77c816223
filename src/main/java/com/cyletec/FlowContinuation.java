package com.cyletec;

public final class FlowContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ApiClient owner;

    public FlowContinuation(ApiClient owner, ContinuationImpl2 continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.sendFeedback(null, null, this);
    }
}
