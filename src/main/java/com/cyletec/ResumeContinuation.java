package com.cyletec;

public final class ResumeContinuation extends gk1 {
    public Object savedObject;
    public z36 savedState;
    public Object result;
    public int label;
    public final Repository owner;

    public ResumeContinuation(Repository owner, gk1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // This sets the top bit of label while keeping the lower bits, then re-enters uploadData
        // carrying result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadData(this);
    }
}
