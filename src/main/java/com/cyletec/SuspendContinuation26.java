package com.cyletec;

public final class SuspendContinuation26 extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ContinuationCollector collector;

    public SuspendContinuation26(ContinuationCollector continuationCollector, dk1 continuation) {
        super(continuation);
        this.collector = continuationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
