package com.cyletec;

public final class CoroutineStep extends ContinuationImpl2 {
    public int suspendFlags;
    public IntHolder2 session;
    public Object result;
    public SuspendThrower target;

    public CoroutineStep(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of suspendFlags so first() can tell a resumption from a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return PlayBackSession.first(null, this);
    }
}
