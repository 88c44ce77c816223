package com.cyletec;

public final class CoroutineContinuation extends ContinuationImpl2 {
    public final AppHelper owner;
    public int label;
    public Object result;

    public CoroutineContinuation(AppHelper appHelper, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = appHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption. loadSuspending is re-entered with this
        // continuation and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSuspending(null, null, null, this);
    }
}
