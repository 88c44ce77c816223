package com.cyletec;

final public class SuspendContinuation extends ContinuationImpl2 {
    public final AuthManager owner;

    public AuthRequest job;

    public Object result;

    public int labelState;

    public SuspendContinuation(AuthManager owner, ContinuationImpl2 completion){
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.labelState |= Integer.MIN_VALUE;
        return owner.openCustomTab(null, null, this);
    }
}
