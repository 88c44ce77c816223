package com.cyletec;

public final class ThrowableContinuation extends ContinuationImpl2 {
    public Throwable failure;
    public Object result;
    public int label;

    public ThrowableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.collectSafely(null, null, null, this);
    }
}
