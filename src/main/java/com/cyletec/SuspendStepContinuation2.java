package com.cyletec;

public final class SuspendStepContinuation2 extends ContinuationImpl2 {
    public final Session owner;
    public int label;
    public Object result;

    public SuspendStepContinuation2(Session session, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Session.process(this.owner, this);
    }
}
