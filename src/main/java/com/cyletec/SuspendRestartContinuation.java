package com.cyletec;

public final class SuspendRestartContinuation extends ContinuationImpl2 {
    public d85 owner;
    public AnimationStateHolder request;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return SuspendRunner.run(null, this);
    }

    public SuspendRestartContinuation(dk1 continuation) {
        super(continuation);
    }
}
