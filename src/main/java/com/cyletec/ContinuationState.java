package com.cyletec;

public final class ContinuationState extends ContinuationImpl2 {
    public Object result;
    public int label;

    public ContinuationState(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ViewUtils2.resumeSafely(null, null, this);
    }
}
